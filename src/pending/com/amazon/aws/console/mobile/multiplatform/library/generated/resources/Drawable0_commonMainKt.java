/*
 * Supplies Compose Multiplatform DrawableResource objects for 25 image files bundled under one
 * composeResources drawable folder. Each image has a private create* factory that builds a
 * DrawableResource from an id of the form "drawable:<name>" and a single ResourceItem pointing at
 * the packaged file path. The static initializer hands each factory to a LazyImpl delegate, and
 * the public get* accessors return that delegate's value, while the new* methods call the factory
 * directly. _collectCommonMainDrawable0Resources calls every get* accessor and stores the results
 * in a caller's map under the bare resource name. Adding an image therefore means keeping five
 * pieces in step: a delegate field, a factory, a getter, a static-block assignment and a put call.
 */
package com.amazon.aws.console.mobile.multiplatform.library.generated.resources;

import collections.EmptySet;

import core.Lazy;
import core.LazyImpl;

import java.util.Map;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.InternalResourceApi;
import org.jetbrains.compose.resources.ResourceContentHash;
import org.jetbrains.compose.resources.ResourceItem;

import sets.SetFilter;

/**
 * Holds only static members, so all state is the set of delegate fields, which the static block
 * assigns before any method of the class can run.
 */
public final class Drawable0_commonMainKt {
  private static final String MD;

  /**
   * Each delegate field below pairs with exactly one create* factory through the static block. The
   * integer in each ResourceContentHash annotation is fixed here, and no code in this class reads
   * it.
   */
  @ResourceContentHash(hash = 1954739070)
  private static final Lazy generatedByAiIconDelegate;

  @ResourceContentHash(hash = -1090590023)
  private static final Lazy gradientDelegate;

  /**
   * This delegate backs the avatar entry, whose factory builds the PNG item; the field name and
   * the map key differ, so match them through the factory, not by name.
   */
  @ResourceContentHash(hash = -690971824)
  private static final Lazy icObnoDorAvatarDelegate;

  @ResourceContentHash(hash = 1168298078)
  private static final Lazy icAwsLogoDelegate;

  @ResourceContentHash(hash = 427958739)
  private static final Lazy icContentCopyDelegate;

  @ResourceContentHash(hash = 1638016237)
  private static final Lazy icCostExplorerDarkDelegate;

  @ResourceContentHash(hash = 826898849)
  private static final Lazy icCostExplorerLightDelegate;

  @ResourceContentHash(hash = 442485406)
  private static final Lazy icCostManagerDarkDelegate;

  @ResourceContentHash(hash = 1374665102)
  private static final Lazy icCostManagerLightDelegate;

  @ResourceContentHash(hash = 1633138384)
  private static final Lazy icLossOfNetworkConnectionDelegate;

  @ResourceContentHash(hash = -142150386)
  private static final Lazy icQueryGeneratorDelegate;

  @ResourceContentHash(hash = 2109404136)
  private static final Lazy icSettingsDelegate;

  @ResourceContentHash(hash = 647752299)
  private static final Lazy icStar1Delegate;

  @ResourceContentHash(hash = -436530909)
  private static final Lazy icStar2Delegate;

  @ResourceContentHash(hash = 1334890452)
  private static final Lazy icStar3Delegate;

  @ResourceContentHash(hash = -106644893)
  private static final Lazy icStar4Delegate;

  @ResourceContentHash(hash = 1990813493)
  private static final Lazy icStar5Delegate;

  @ResourceContentHash(hash = -1361581773)
  private static final Lazy icStar6Delegate;

  @ResourceContentHash(hash = -1986748417)
  private static final Lazy icStar7Delegate;

  /**
   * The five status delegates from here down to icStatusWarningDelegate back PNG files, unlike
   * most of the other drawables, which are XML.
   */
  @ResourceContentHash(hash = -833755477)
  private static final Lazy icStatusCriticalDelegate;

  @ResourceContentHash(hash = -2120678550)
  private static final Lazy icStatusDebugDelegate;

  @ResourceContentHash(hash = 888004951)
  private static final Lazy icStatusErrorDelegate;

  @ResourceContentHash(hash = 573023198)
  private static final Lazy icStatusInfoDelegate;

  @ResourceContentHash(hash = -1055726875)
  private static final Lazy icStatusWarningDelegate;

  /**
   * Last delegate in declaration order; the static block assigns the fields in this same order,
   * and the collector puts them into the map in this order too.
   */
  @ResourceContentHash(hash = 1837870392)
  private static final Lazy icTimeoutDelegate;

  /**
   * Fills a caller-supplied map with one entry per drawable in this class, 25 puts in all. The map
   * must be non-null and accept put; a null map fails on the first put, and a read-only one fails
   * wherever its put does. Keys already present are replaced, so calling this twice leaves the
   * same 25 keys. Each put calls a get* accessor, so collecting also asks every delegate for its
   * value.
   */
  @InternalResourceApi
  public static final void _collectCommonMainDrawable0Resources(
      Map<String, DrawableResource> map) {
    // Keys drop the "drawable:" prefix used in the resource id. For example, "ic_star_3" maps to
    // the resource with id "drawable:ic_star_3", whose item path ends in drawable/ic_star_3.xml.
    map.put("generated_by_ai_icon", getGenerated_by_ai_icon(Res.drawable.INSTANCE));
    map.put("gradient", getGradient(Res.drawable.INSTANCE));
    // The value for this key comes from getIc_amazon_q_avatar, which reads
    // icObnoDorAvatarDelegate, whose factory is createIcObnoDorAvatarDrawable.
    map.put("ic_amazon_q_avatar", getIc_amazon_q_avatar(Res.drawable.INSTANCE));
    map.put("ic_aws_logo", getIc_aws_logo(Res.drawable.INSTANCE));
    map.put("ic_content_copy", getIc_content_copy(Res.drawable.INSTANCE));
    map.put("ic_cost_explorer_dark", getIc_cost_explorer_dark(Res.drawable.INSTANCE));
    map.put("ic_cost_explorer_light", getIc_cost_explorer_light(Res.drawable.INSTANCE));
    map.put("ic_cost_manager_dark", getIc_cost_manager_dark(Res.drawable.INSTANCE));
    map.put("ic_cost_manager_light", getIc_cost_manager_light(Res.drawable.INSTANCE));
    // The accessor name is long enough that its declaration wraps over two lines further down; the
    // key still matches the file's base name.
    map.put("ic_loss_of_network_connection", getIc_loss_of_network_connection(Res.drawable.INSTANCE));
    map.put("ic_query_generator", getIc_query_generator(Res.drawable.INSTANCE));
    map.put("ic_settings", getIc_settings(Res.drawable.INSTANCE));
    map.put("ic_star_1", getIc_star_1(Res.drawable.INSTANCE));
    map.put("ic_star_2", getIc_star_2(Res.drawable.INSTANCE));
    map.put("ic_star_3", getIc_star_3(Res.drawable.INSTANCE));
    map.put("ic_star_4", getIc_star_4(Res.drawable.INSTANCE));
    map.put("ic_star_5", getIc_star_5(Res.drawable.INSTANCE));
    map.put("ic_star_6", getIc_star_6(Res.drawable.INSTANCE));
    map.put("ic_star_7", getIc_star_7(Res.drawable.INSTANCE));
    map.put("ic_status_critical", getIc_status_critical(Res.drawable.INSTANCE));
    map.put("ic_status_debug", getIc_status_debug(Res.drawable.INSTANCE));
    map.put("ic_status_error", getIc_status_error(Res.drawable.INSTANCE));
    map.put("ic_status_info", getIc_status_info(Res.drawable.INSTANCE));
    map.put("ic_status_warning", getIc_status_warning(Res.drawable.INSTANCE));
    // A new drawable needs its own put here, or lookups through the collected map will not find it
    // even though its getter works.
    map.put("ic_timeout", getIc_timeout(Res.drawable.INSTANCE));
  }

  // Public entry points that build a fresh resource without going through the lazy delegates.
  public static DrawableResource newIcStatusDebugDrawable() {
    // Each call returns a new DrawableResource object, distinct by reference from the one the
    // matching get* accessor returns from its delegate.
    return createIcStatusDebugDrawable();
  }

  public static DrawableResource newIcStar4Drawable() {
    return createIcStar4Drawable();
  }

  public static DrawableResource newIcStar5Drawable() {
    return createIcStar5Drawable();
  }

  public static DrawableResource newIcQueryGeneratorDrawable() {
    return createIcQueryGeneratorDrawable();
  }

  public static DrawableResource newIcCostManagerLightDrawable() {
    return createIcCostManagerLightDrawable();
  }

  public static DrawableResource newIcStatusErrorDrawable() {
    return createIcStatusErrorDrawable();
  }

  public static DrawableResource newIcLossOfNetworkConnectionDrawable() {
    return createIcLossOfNetworkConnectionDrawable();
  }

  public static DrawableResource newIcSettingsDrawable() {
    return createIcSettingsDrawable();
  }

  public static DrawableResource newIcStatusInfoDrawable() {
    return createIcStatusInfoDrawable();
  }

  public static DrawableResource newIcStar2Drawable() {
    return createIcStar2Drawable();
  }

  public static DrawableResource newIcCostManagerDarkDrawable() {
    return createIcCostManagerDarkDrawable();
  }

  public static DrawableResource newIcContentCopyDrawable() {
    return createIcContentCopyDrawable();
  }

  public static DrawableResource newIcStatusWarningDrawable() {
    return createIcStatusWarningDrawable();
  }

  public static DrawableResource newIcCostExplorerDarkDrawable() {
    return createIcCostExplorerDarkDrawable();
  }

  public static DrawableResource newIcAwsLogoDrawable() {
    return createIcAwsLogoDrawable();
  }

  /**
   * Builds the same avatar resource as the factory behind icObnoDorAvatarDelegate, as a new object
   * per call.
   */
  public static DrawableResource newIcObnoDorAvatarDrawable() {
    return createIcObnoDorAvatarDrawable();
  }

  /**
   * Builds a new gradient resource; the item path ends in gradient.xml, the same file the
   * getGradient accessor points at.
   */
  public static DrawableResource newGradientDrawable() {
    return createGradientDrawable();
  }

  public static DrawableResource newIcStar1Drawable() {
    return createIcStar1Drawable();
  }

  public static DrawableResource newGeneratedByAiIconDrawable() {
    return createGeneratedByAiIconDrawable();
  }

  public static DrawableResource newIcStar7Drawable() {
    return createIcStar7Drawable();
  }

  public static DrawableResource newIcStar3Drawable() {
    return createIcStar3Drawable();
  }

  public static DrawableResource newIcStatusCriticalDrawable() {
    return createIcStatusCriticalDrawable();
  }

  public static DrawableResource newIcStar6Drawable() {
    return createIcStar6Drawable();
  }

  /**
   * As with every new* method, the id and path equal the getter's, so two results describe the
   * same file even though they are separate objects.
   */
  public static DrawableResource newIcTimeoutDrawable() {
    return createIcTimeoutDrawable();
  }

  public static DrawableResource newIcCostExplorerLightDrawable() {
    return createIcCostExplorerLightDrawable();
  }

  /**
   * Every factory follows one shape: the id is "drawable:" plus the file's base name, and the item
   * path is the shared composeResources prefix, then drawable/, then the base name with its
   * extension. A mismatch between id and path would still build, so both strings must be edited
   * together.
   */
  private static final DrawableResource createGeneratedByAiIconDrawable() {
    // In the Compose resources library, the empty qualifier set makes this item the default for
    // every locale, theme and density. The two -1 values are the item's offset and size, and -1
    // makes the library read the whole file.
    return new DrawableResource("drawable:generated_by_ai_icon", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/generated_by_ai_icon.xml", -1L, -1L)));
  }

  /**
   * The result depends only on the delegate, not on the Res.drawable argument, which serves to
   * reach this accessor through Res.drawable.INSTANCE at call sites.
   */
  public static final DrawableResource getGenerated_by_ai_icon(Res.drawable $this$generated_by_ai_icon) {
    return (DrawableResource) generatedByAiIconDelegate.getValue();
  }

  private static final DrawableResource createGradientDrawable() {
    return new DrawableResource("drawable:gradient", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/gradient.xml", -1L, -1L)));
  }

  public static final DrawableResource getGradient(Res.drawable $this$gradient) {
    return (DrawableResource) gradientDelegate.getValue();
  }

  private static final DrawableResource createIcObnoDorAvatarDrawable() {
    // This item points at a PNG rather than an XML file, so the extension in the path must match
    // the packaged file's real extension.
    return new DrawableResource("drawable:ic_amazon_q_avatar", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_amazon_q_avatar.png", -1L, -1L)));
  }

  /**
   * Reads icObnoDorAvatarDelegate; the delegate is never null here because the static block
   * assigns it before this method can run.
   */
  public static final DrawableResource getIc_amazon_q_avatar(Res.drawable $this$ic_amazon_q_avatar) {
    return (DrawableResource) icObnoDorAvatarDelegate.getValue();
  }

  private static final DrawableResource createIcAwsLogoDrawable() {
    return new DrawableResource("drawable:ic_aws_logo", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_aws_logo.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_aws_logo(Res.drawable $this$ic_aws_logo) {
    return (DrawableResource) icAwsLogoDelegate.getValue();
  }

  private static final DrawableResource createIcContentCopyDrawable() {
    return new DrawableResource("drawable:ic_content_copy", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_content_copy.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_content_copy(Res.drawable $this$ic_content_copy) {
    return (DrawableResource) icContentCopyDelegate.getValue();
  }

  private static final DrawableResource createIcCostExplorerDarkDrawable() {
    // The dark and light cost explorer variants are two separate resources with separate paths and
    // delegates; nothing in this class chooses between them.
    return new DrawableResource("drawable:ic_cost_explorer_dark", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_cost_explorer_dark.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_cost_explorer_dark(Res.drawable $this$ic_cost_explorer_dark) {
    return (DrawableResource) icCostExplorerDarkDelegate.getValue();
  }

  private static final DrawableResource createIcCostExplorerLightDrawable() {
    return new DrawableResource("drawable:ic_cost_explorer_light", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_cost_explorer_light.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_cost_explorer_light(Res.drawable $this$ic_cost_explorer_light) {
    return (DrawableResource) icCostExplorerLightDelegate.getValue();
  }

  private static final DrawableResource createIcCostManagerDarkDrawable() {
    // The cost manager variants likewise use two independent ids, one ending _dark and one _light,
    // each with its own file.
    return new DrawableResource("drawable:ic_cost_manager_dark", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_cost_manager_dark.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_cost_manager_dark(Res.drawable $this$ic_cost_manager_dark) {
    return (DrawableResource) icCostManagerDarkDelegate.getValue();
  }

  private static final DrawableResource createIcCostManagerLightDrawable() {
    return new DrawableResource("drawable:ic_cost_manager_light", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_cost_manager_light.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_cost_manager_light(Res.drawable $this$ic_cost_manager_light) {
    return (DrawableResource) icCostManagerLightDelegate.getValue();
  }

  private static final DrawableResource createIcLossOfNetworkConnectionDrawable() {
    return new DrawableResource("drawable:ic_loss_of_network_connection", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_loss_of_network_connection.xml", -1L, -1L)));
  }

  /**
   * The signature is split over two lines only for length; it takes the same single receiver-style
   * argument as the other accessors.
   */
  public static final DrawableResource getIc_loss_of_network_connection(
      Res.drawable $this$ic_loss_of_network_connection) {
    return (DrawableResource) icLossOfNetworkConnectionDelegate.getValue();
  }

  private static final DrawableResource createIcQueryGeneratorDrawable() {
    return new DrawableResource("drawable:ic_query_generator", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_query_generator.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_query_generator(Res.drawable $this$ic_query_generator) {
    return (DrawableResource) icQueryGeneratorDelegate.getValue();
  }

  private static final DrawableResource createIcSettingsDrawable() {
    return new DrawableResource("drawable:ic_settings", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_settings.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_settings(Res.drawable $this$ic_settings) {
    return (DrawableResource) icSettingsDelegate.getValue();
  }

  private static final DrawableResource createIcStar1Drawable() {
    // The seven star drawables differ only in the digit, which appears in the id, the file name,
    // the delegate field and the map key, so all four must stay aligned.
    return new DrawableResource("drawable:ic_star_1", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_1.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_1(Res.drawable $this$ic_star_1) {
    return (DrawableResource) icStar1Delegate.getValue();
  }

  private static final DrawableResource createIcStar2Drawable() {
    return new DrawableResource("drawable:ic_star_2", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_2.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_2(Res.drawable $this$ic_star_2) {
    return (DrawableResource) icStar2Delegate.getValue();
  }

  private static final DrawableResource createIcStar3Drawable() {
    return new DrawableResource("drawable:ic_star_3", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_3.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_3(Res.drawable $this$ic_star_3) {
    return (DrawableResource) icStar3Delegate.getValue();
  }

  private static final DrawableResource createIcStar4Drawable() {
    return new DrawableResource("drawable:ic_star_4", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_4.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_4(Res.drawable $this$ic_star_4) {
    return (DrawableResource) icStar4Delegate.getValue();
  }

  private static final DrawableResource createIcStar5Drawable() {
    return new DrawableResource("drawable:ic_star_5", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_5.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_5(Res.drawable $this$ic_star_5) {
    return (DrawableResource) icStar5Delegate.getValue();
  }

  private static final DrawableResource createIcStar6Drawable() {
    return new DrawableResource("drawable:ic_star_6", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_6.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_6(Res.drawable $this$ic_star_6) {
    return (DrawableResource) icStar6Delegate.getValue();
  }

  private static final DrawableResource createIcStar7Drawable() {
    // ic_star_7 is the last star; the collector puts all seven star keys in order, from ic_star_1
    // through ic_star_7.
    return new DrawableResource("drawable:ic_star_7", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_star_7.xml", -1L, -1L)));
  }

  public static final DrawableResource getIc_star_7(Res.drawable $this$ic_star_7) {
    return (DrawableResource) icStar7Delegate.getValue();
  }

  private static final DrawableResource createIcStatusCriticalDrawable() {
    // The status factories from here to createIcStatusWarningDrawable all point at PNG files, with
    // the same empty qualifiers and -1 offset and size as the XML items.
    return new DrawableResource("drawable:ic_status_critical", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_status_critical.png", -1L, -1L)));
  }

  public static final DrawableResource getIc_status_critical(Res.drawable $this$ic_status_critical) {
    return (DrawableResource) icStatusCriticalDelegate.getValue();
  }

  private static final DrawableResource createIcStatusDebugDrawable() {
    return new DrawableResource("drawable:ic_status_debug", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_status_debug.png", -1L, -1L)));
  }

  public static final DrawableResource getIc_status_debug(Res.drawable $this$ic_status_debug) {
    return (DrawableResource) icStatusDebugDelegate.getValue();
  }

  private static final DrawableResource createIcStatusErrorDrawable() {
    return new DrawableResource("drawable:ic_status_error", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_status_error.png", -1L, -1L)));
  }

  public static final DrawableResource getIc_status_error(Res.drawable $this$ic_status_error) {
    // Returns the error status drawable from its delegate; newIcStatusErrorDrawable builds a fresh
    // object from the same factory instead.
    return (DrawableResource) icStatusErrorDelegate.getValue();
  }

  private static final DrawableResource createIcStatusInfoDrawable() {
    return new DrawableResource("drawable:ic_status_info", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_status_info.png", -1L, -1L)));
  }

  public static final DrawableResource getIc_status_info(Res.drawable $this$ic_status_info) {
    return (DrawableResource) icStatusInfoDelegate.getValue();
  }

  private static final DrawableResource createIcStatusWarningDrawable() {
    return new DrawableResource("drawable:ic_status_warning", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_status_warning.png", -1L, -1L)));
  }

  public static final DrawableResource getIc_status_warning(Res.drawable $this$ic_status_warning) {
    return (DrawableResource) icStatusWarningDelegate.getValue();
  }

  private static final DrawableResource createIcTimeoutDrawable() {
    // Last factory; like the others it builds one ResourceItem, so this resource has no
    // qualifier-specific alternatives.
    return new DrawableResource("drawable:ic_timeout", SetFilter.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/drawable/ic_timeout.xml", -1L, -1L)));
  }

  /**
   * Final accessor; the collector's last put calls it to add the ic_timeout key.
   */
  public static final DrawableResource getIc_timeout(Res.drawable $this$ic_timeout) {
    return (DrawableResource) icTimeoutDelegate.getValue();
  }

  static {
    // MD holds the shared path prefix that every factory above writes out in full inside its item
    // path.
    MD = "composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/";
    // Each delegate gets a method reference to its factory. A delegate field declared above
    // without a line here would stay null, and its getter would then throw a NullPointerException
    // on getValue.
    generatedByAiIconDelegate = new LazyImpl(Drawable0_commonMainKt::createGeneratedByAiIconDrawable);
    gradientDelegate = new LazyImpl(Drawable0_commonMainKt::createGradientDrawable);
    // This line links the avatar delegate to createIcObnoDorAvatarDrawable; the factory name, not
    // the field name, fixes which file it resolves.
    icObnoDorAvatarDelegate = new LazyImpl(Drawable0_commonMainKt::createIcObnoDorAvatarDrawable);
    icAwsLogoDelegate = new LazyImpl(Drawable0_commonMainKt::createIcAwsLogoDrawable);
    icContentCopyDelegate = new LazyImpl(Drawable0_commonMainKt::createIcContentCopyDrawable);
    icCostExplorerDarkDelegate = new LazyImpl(Drawable0_commonMainKt::createIcCostExplorerDarkDrawable);
    icCostExplorerLightDelegate = new LazyImpl(Drawable0_commonMainKt::createIcCostExplorerLightDrawable);
    icCostManagerDarkDelegate = new LazyImpl(Drawable0_commonMainKt::createIcCostManagerDarkDrawable);
    icCostManagerLightDelegate = new LazyImpl(Drawable0_commonMainKt::createIcCostManagerLightDrawable);
    icLossOfNetworkConnectionDelegate = new LazyImpl(Drawable0_commonMainKt::createIcLossOfNetworkConnectionDrawable);
    icQueryGeneratorDelegate = new LazyImpl(Drawable0_commonMainKt::createIcQueryGeneratorDrawable);
    icSettingsDelegate = new LazyImpl(Drawable0_commonMainKt::createIcSettingsDrawable);
    icStar1Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar1Drawable);
    icStar2Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar2Drawable);
    icStar3Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar3Drawable);
    icStar4Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar4Drawable);
    icStar5Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar5Drawable);
    icStar6Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar6Drawable);
    icStar7Delegate = new LazyImpl(Drawable0_commonMainKt::createIcStar7Drawable);
    // The status delegates are assigned in the same critical, debug, error, info, warning order as
    // their field declarations.
    icStatusCriticalDelegate = new LazyImpl(Drawable0_commonMainKt::createIcStatusCriticalDrawable);
    icStatusDebugDelegate = new LazyImpl(Drawable0_commonMainKt::createIcStatusDebugDrawable);
    icStatusErrorDelegate = new LazyImpl(Drawable0_commonMainKt::createIcStatusErrorDrawable);
    icStatusInfoDelegate = new LazyImpl(Drawable0_commonMainKt::createIcStatusInfoDrawable);
    icStatusWarningDelegate = new LazyImpl(Drawable0_commonMainKt::createIcStatusWarningDrawable);
    // Last assignment; once the static block finishes, every one of the 25 delegate fields is
    // non-null for the life of the class.
    icTimeoutDelegate = new LazyImpl(Drawable0_commonMainKt::createIcTimeoutDrawable);
  }
}
