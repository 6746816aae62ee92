/*
 * Builds the combined billing and cost management page as a composable function. The entry point
 * resolves defaulted callbacks and flags, records in a bit mask which arguments need checking,
 * then nests a theme, a container fed with the refreshing flag and a refresh callback, and the
 * page body. Cost data comes from a CostExplorerViewModel, whose summary, chart, refreshing and
 * dark-mode values are wrapped at the top and read lower down; the header and billing screen use a
 * BillingAndCostManagementViewModel. The body shows either one full-page error or a column of
 * sections, and the public static methods at the end each forward to one private body unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.PreviewSupplierLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ColumnLayout;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PageUpdateLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import g3.r_2;

import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.s0_2;

import java.util.List;

import app.composable.j9_2;

import r2.j1_2;
import r2.o2_2;
import r2.p_2;

public final class BillingAndCostManagementPageKt {

	/**
	 * Only the first three parameters are required. In defaults, bit n marks parameter n as
	 * defaulted: modifier is 8 and onBillingAction is 0x100, so defaulting all six optional ones
	 * gives 0x1F8. In changed and dirty, each parameter owns a two-bit slot starting at bit 1: 6
	 * for the first, 0x30 for the second, 0x180 for the third, and so on.
	 */
	public static final void BillingAndCostManagementPage(BillingAndCostManagementViewModel billingAndCostManagementViewModel, CostExplorerViewModel costVM, xs.l onNavigate, r_2 modifier, xs.q_2 showBanner, xs.a_2 onChartAction, xs.l onChartSelection, boolean chartFlag, xs.a_2 onBillingAction, r2.l composer, int changed, int defaults) {
		// getClass() on a null reference throws NullPointerException, so these three calls reject
		// a null view model or navigation callback before any composition work starts.
		billingAndCostManagementViewModel.getClass();
		costVM.getClass();
		onNavigate.getClass();
		r2.o_2 composerImpl = (r2.o_2) composer;
		composerImpl.e0(-1683949254);
		int dirty;
		// A slot that the caller left at zero is filled from the composerImpl.i result: 4 when it
		// is true and 2 when it is false. With changed == 0, dirty starts as 4 or 2.
		if ((changed & 6) == 0) {
			dirty = (composerImpl.i(billingAndCostManagementViewModel) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.i(costVM) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.i(onNavigate) ? 256 : 128;
		}
		int defaultModifier = defaults & 8;
		r_2 pageModifier;
		// A defaulted parameter gets both bits of its slot set, here 0xc00. The caller's value is
		// kept for now and replaced later, inside the branch guarded by T.
		if (defaultModifier != 0) {
			dirty |= 0xc00;
			pageModifier = modifier;
		} else if ((changed & 0xc00) == 0) {
			pageModifier = modifier;
			dirty |= composerImpl.g(modifier) ? 2048 : 1024;
		} else {
			pageModifier = modifier;
		}
		int defaultShowBanner = defaults & 0x10;
		xs.q_2 pageShowBanner;
		if (defaultShowBanner != 0) {
			dirty |= 0x6000;
			pageShowBanner = showBanner;
		} else if ((changed & 0x6000) == 0) {
			pageShowBanner = showBanner;
			dirty |= composerImpl.i(showBanner) ? 16384 : 8192;
		} else {
			pageShowBanner = showBanner;
		}
		int defaultChartAction = defaults & 0x20;
		xs.a_2 pageChartAction;
		if (defaultChartAction != 0) {
			dirty |= 0x30000;
			pageChartAction = onChartAction;
		} else if ((0x30000 & changed) == 0) {
			pageChartAction = onChartAction;
			dirty |= composerImpl.i(onChartAction) ? 131072 : 65536;
		} else {
			pageChartAction = onChartAction;
		}
		int defaultChartSelection = defaults & 0x40;
		xs.l pageChartSelection;
		if (defaultChartSelection != 0) {
			dirty |= 0x180000;
			pageChartSelection = onChartSelection;
		} else if ((0x180000 & changed) == 0) {
			pageChartSelection = onChartSelection;
			dirty |= composerImpl.i(onChartSelection) ? 1048576 : 524288;
		} else {
			pageChartSelection = onChartSelection;
		}
		int defaultChartFlag = defaults & 0x80;
		// chartFlag goes through composerImpl.h and the modifier through g, while the other
		// arguments go through i. The slot bits are the same in every case: 8388608 or 4194304
		// here.
		if (defaultChartFlag != 0) {
			dirty |= 0xc00000;
		} else if ((changed & 0xc00000) == 0) {
			dirty |= composerImpl.h(chartFlag) ? 8388608 : 4194304;
		}
		int defaultBillingAction = defaults & 0x100;
		if (defaultBillingAction != 0) {
			dirty |= 0x6000000;
		} else if ((changed & 0x6000000) == 0) {
			dirty |= composerImpl.i(onBillingAction) ? 67108864 : 33554432;
		}
		xs.a_2 pageBillingAction;
		// The mask keeps bit 0 and the low bit of each of the nine slots (2, 16, 128, ...
		// 33554432), which add up to 38347922. The comparison is therefore false only when bit 0
		// is clear and every slot holds that low bit, for example when every ternary above chose
		// its smaller value. A defaulted slot also sets the low bit.
		if (composerImpl.T(dirty & 1, (dirty & 0x2492493) != 38347922)) {
			if (defaultModifier != 0) {
				// The default modifier is g3.o_2.b. The modifier passed in by the caller is
				// ignored when bit 8 of defaults is set.
				pageModifier = g3.o_2.b;
			}
			r2.e_2 empty = r2.k_2.a;
			// Default callbacks are remembered so they stay stable across recompositions.
			if (defaultShowBanner != 0) {
				Object remembered = composerImpl.Q();
				if (remembered == empty) {
					// The default banner callback ignores its three arguments after checking that
					// they are non-null.
					remembered = new xs.q_2() {
						@Override
						public final Object invoke(Object link, Object source, Object type) {
							return BillingAndCostManagementPage$lambda$0$0((String) link, (String) source, (KMPMessageBannerType) type);
						}
					};
					composerImpl.n0(remembered);
				}
				pageShowBanner = (xs.q_2) remembered;
			}
			if (defaultChartAction != 0) {
				Object remembered = composerImpl.Q();
				if (remembered == empty) {
					// The default chart action is a PreviewSupplierLambda built with 15,
					// remembered in the same way as the other defaults.
					remembered = new PreviewSupplierLambda(15);
					composerImpl.n0(remembered);
				}
				pageChartAction = (xs.a_2) remembered;
			}
			if (defaultChartSelection != 0) {
				Object remembered = composerImpl.Q();
				if (remembered == empty) {
					remembered = new xs.l() {
						@Override
						public final Object invoke(Object it) {
							return BillingAndCostManagementPage$lambda$2$0((String) it);
						}
					};
					composerImpl.n0(remembered);
				}
				pageChartSelection = (xs.l) remembered;
			}
			if (defaultChartFlag != 0) {
				// chartFlag defaults to false. When it is defaulted the caller's value is
				// overwritten here, before chartFlag is captured by PageContent and by the update
				// lambda.
				chartFlag = false;
			}
			if (defaultBillingAction != 0) {
				// A defaulted billing action is null, not a no-op lambda.
				// BillingAndCostManagementScreen receives that null further down.
				pageBillingAction = null;
			} else {
				pageBillingAction = onBillingAction;
			}
			// The summary, chart and refreshing values are not read here. They are handed to
			// PageContent and read inside the nested content through lambda$3, lambda$4 and
			// lambda$5.
			r2.v0 summaryState = androidx.compose.runtime.d_2.b(costVM.getSummaryState(), composerImpl);
			r2.v0 chartState = androidx.compose.runtime.d_2.b(costVM.getChartState(), composerImpl);
			r2.v0 refreshingState = androidx.compose.runtime.d_2.b(costVM.isRefreshing(), composerImpl);
			// The shifts move costVM's slot (bits 4 to 5) down to bits 1 to 2, and showBanner's
			// slot (bits 13 to 14) down to bits 4 to 5, matching the order of
			// CostErrorBannerEffect's parameters. For example, 32 becomes 4 and 16384 becomes 32.
			CostExplorerCommonUiKt.CostErrorBannerEffect(costVM, pageShowBanner, composerImpl, dirty >> 3 & 0xe | dirty >> 9 & 0x70);
			r2.v0 darkModeOverrideState = androidx.compose.runtime.d_2.b(costVM.isDarkModeOverride(), composerImpl);
			// The dark-mode override is read with lambda$6 and supplied through
			// getLocalIsDarkModeOverride(). In lambda$7 the theme then takes isDarkModeEffective.
			// The two PageContent objects hold the same eleven values and differ only in their
			// trailing 1 and 0.
			p_2.a(ACMAThemeKt.getLocalIsDarkModeOverride().a(BillingAndCostManagementPage$lambda$6(darkModeOverrideState)),
					z2.d_2.d(600075770, new PageContent(costVM, pageModifier, refreshingState, summaryState, chartState, onNavigate, chartFlag, pageChartAction, pageChartSelection, billingAndCostManagementViewModel, pageBillingAction, 1), composerImpl), composerImpl, 56);
		} else {
			// In the skipped branch no defaults are resolved. pageBillingAction takes the caller's
			// value so the update lambda below always gets a defined argument.
			composerImpl.W();
			pageBillingAction = onBillingAction;
		}
		// The update lambda receives the resolved values together with the original changed and
		// defaults masks. Because defaults is passed on unchanged, a later run takes the default
		// branches again and does not reuse the captured defaults.
		j1_2 scope = composerImpl.u();
		if (scope != null) {
			scope.d = new PageUpdateLambda(billingAndCostManagementViewModel, costVM, onNavigate, pageModifier, pageShowBanner,
					pageChartAction, pageChartSelection, chartFlag, pageBillingAction, changed, defaults);
		}
	}

	/**
	 * This is the body of the default banner callback. It returns is.z_2.a no matter which link,
	 * source or banner type it is given.
	 */
	private static final is.z_2 BillingAndCostManagementPage$lambda$0$0(String link, String source, KMPMessageBannerType type) {
		link.getClass();
		source.getClass();
		type.getClass();
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$1$0() {
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$2$0(String it) {
		it.getClass();
		return is.z_2.a;
	}

	/**
	 * The cast is unchecked. The state is assumed to hold a SectionState of summary cards, and a
	 * different value fails only when it is used as one.
	 */
	private static final CostExplorerViewModel.SectionState<List<CostSummaryCard>> BillingAndCostManagementPage$lambda$3(o2_2 state) {
		return (CostExplorerViewModel.SectionState) state.getValue();
	}

	private static final CostExplorerViewModel.SectionState<CostExplorerViewModel.ChartData> BillingAndCostManagementPage$lambda$4(o2_2 state) {
		return (CostExplorerViewModel.SectionState) state.getValue();
	}

	/**
	 * The Boolean is unboxed on return, so a null state value would throw NullPointerException
	 * here. lambda$6 returns the boxed value as it is.
	 */
	private static final boolean BillingAndCostManagementPage$lambda$5(o2_2 state) {
		return (Boolean) state.getValue();
	}

	private static final Boolean BillingAndCostManagementPage$lambda$6(o2_2 state) {
		return (Boolean) state.getValue();
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7(CostExplorerViewModel costExplorerViewModel, r_2 modifier, o2_2 refreshingState,
			o2_2 summaryState, o2_2 chartState, xs.l onNavigate, boolean chartFlag, xs.a_2 onChartAction, xs.l onChartSelection, BillingAndCostManagementViewModel billingAndCostManagementViewModel,
			xs.a_2 onBillingAction, r2.l composer, int changed) {
		// The content is skipped only when the low two bits of changed are exactly 2. Bit 0 is
		// passed to T on its own as forceMask.
		boolean notSkippable = (changed & 3) != 2;
		int forceMask = changed & 1;
		r2.o_2 composerImpl = (r2.o_2) composer;
		if (composerImpl.T(forceMask, notSkippable)) {
			// The theme gets the effective dark-mode value, not the raw override. That value is
			// computed inside the scope where the page supplied the override.
			ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, ACMAThemeKt.isDarkModeEffective(composerImpl, 0),
					z2.d_2.d(-1859692352, new PageContent(costExplorerViewModel, modifier, refreshingState, summaryState, chartState, onNavigate, chartFlag, onChartAction, onChartSelection, billingAndCostManagementViewModel, onBillingAction, 0), composerImpl), composerImpl,
					384, 1);
		} else {
			composerImpl.W();
		}
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7$0(final CostExplorerViewModel costExplorerViewModel, r_2 modifier, o2_2 refreshingState,
			o2_2 summaryState, o2_2 chartState, xs.l onNavigate, boolean chartFlag, xs.a_2 onChartAction, xs.l onChartSelection, BillingAndCostManagementViewModel billingAndCostManagementViewModel,
			xs.a_2 onBillingAction, r2.l composer, int changed) {
		boolean notSkippable = (changed & 3) != 2;
		int forceMask = changed & 1;
		r2.o_2 composerImpl = (r2.o_2) composer;
		if (composerImpl.T(forceMask, notSkippable)) {
			boolean isRefreshing = BillingAndCostManagementPage$lambda$5(refreshingState);
			// The refresh callback is rebuilt whenever composerImpl.i(costExplorerViewModel) is
			// true, not only when the slot is empty. This stops it from calling refresh() on an
			// older view model.
			boolean modelChanged = composerImpl.i(costExplorerViewModel);
			Object onRefresh = composerImpl.Q();
			if (modelChanged || onRefresh == r2.k_2.a) {
				onRefresh = new xs.a_2() {
					@Override
					public final Object invoke() {
						return BillingAndCostManagementPage$lambda$7$0$0$0(costExplorerViewModel);
					}
				};
				composerImpl.n0(onRefresh);
			}
			// The k2.d(modifier, 1.0F) wrapper is applied to the caller's modifier here. The
			// column inside the body starts again from g3.o_2.b, so the caller's modifier does not
			// reach it.
			p2.j_2.b(isRefreshing, (xs.a_2) onRefresh, k2.d(modifier, 1.0F), null, null, null,
					z2.d_2.d(1894472614, new ColumnLayout(summaryState, chartState, costExplorerViewModel, onNavigate, chartFlag, onChartAction, onChartSelection, billingAndCostManagementViewModel, onBillingAction), composerImpl), composerImpl, 1572864, 56);
		} else {
			composerImpl.W();
		}
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7$0$0$0(CostExplorerViewModel costExplorerViewModel) {
		// A refresh is delegated completely to the view model. Whether isRefreshing changes as a
		// result depends on the view model, not on this page.
		costExplorerViewModel.refresh();
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7$0$1(o2_2 summaryState, o2_2 chartState,
			CostExplorerViewModel costExplorerViewModel, xs.l onNavigate, boolean chartFlag, xs.a_2 onChartAction, xs.l onChartSelection,
			BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, j1.t_2 columnScope, r2.l composer, int changed) {
		columnScope.getClass();
		// The mask 0x11 tests bit 0 and bit 4, the slot of the column scope. changed == 16 means
		// skip, and any other combination of those two bits composes.
		boolean notSkippable = (changed & 0x11) != 16;
		int forceMask = changed & 1;
		r2.o_2 composerImpl = (r2.o_2) composer;
		if (composerImpl.T(forceMask, notSkippable)) {
			// A section counts as failed only when it is a SectionState.Error. Loading or success
			// states leave the matching error variable null.
			CostExplorerViewModel.SectionState<List<CostSummaryCard>> summary = BillingAndCostManagementPage$lambda$3(summaryState);
			boolean summaryFailed = summary instanceof CostExplorerViewModel.SectionState.Error;
			CostExplorerViewModel.SectionState.Error chartError = null;
			CostExplorerViewModel.SectionState.Error summaryError;
			if (summaryFailed) {
				summaryError = (CostExplorerViewModel.SectionState.Error) summary;
			} else {
				summaryError = null;
			}
			CostExplorerViewModel.SectionState<CostExplorerViewModel.ChartData> chart = BillingAndCostManagementPage$lambda$4(chartState);
			if (chart instanceof CostExplorerViewModel.SectionState.Error) {
				chartError = (CostExplorerViewModel.SectionState.Error) chart;
			}
			// A full-page error is shown only when both sections failed; no connection wins over timeout.
			if (summaryError != null && chartError != null) {
				composerImpl.c0(-1931324321);
				CostExplorerViewModel.CostErrorKind kind = summaryError.getKind();
				CostExplorerViewModel.CostErrorKind costErrorKind = CostExplorerViewModel.CostErrorKind.NO_CONNECTION;
				// The kind falls to GENERIC only when neither error is NO_CONNECTION or TIMEOUT.
				// For example, TIMEOUT plus NO_CONNECTION gives NO_CONNECTION, and TIMEOUT plus
				// GENERIC gives TIMEOUT.
				if (kind != costErrorKind && chartError.getKind() != costErrorKind) {
					CostExplorerViewModel.CostErrorKind summaryKind = summaryError.getKind();
					costErrorKind = CostExplorerViewModel.CostErrorKind.TIMEOUT;
					if (summaryKind != costErrorKind && chartError.getKind() != costErrorKind) {
						costErrorKind = CostExplorerViewModel.CostErrorKind.GENERIC;
					}
				}
				CostExplorerCommonUiKt.CostFullPageError(costErrorKind, composerImpl, 0);
				composerImpl.q(false);
			} else {
				// If only one section failed, or neither did, this column is built instead. Each
				// branch opens with c0 under its own constant and ends with q(false).
				composerImpl.c0(-1930523436);
				r_2 columnModifier = j1.e_2.z(d1.p_2.v(d1.p_2.f(k2.d(g3.o_2.b, 1.0F),
						ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().J, n3.y_2.b), d1.p_2.u(0, composerImpl, 1), true));
				s0_2 arrangement = j1.k_2.a;
				// Children are separated by SpacesKt.getPADDING_M() through j1.k_2.h, and the
				// column is built with g3.c.Y.
				j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_M()), g3.c.Y, composerImpl, 6);
				int hashCode = Long.hashCode(composerImpl.T);
				z2.h_2 localMap = composerImpl.m();
				r_2 materialized = g3.a_2.c(columnModifier, composerImpl);
				f4.h_2.c.getClass();
				f4.f_2 nodeFactory = f4.g_2.b;
				// From g0 up to the q(true) call below, the column node is built. When
				// composerImpl.S is set, a new node comes from nodeFactory; otherwise q0 is
				// called. The five setter calls then apply the policy, locals, hash and modifier.
				composerImpl.g0();
				if (composerImpl.S) {
					composerImpl.l(nodeFactory);
				} else {
					composerImpl.q0();
				}
				p_2.B(columnPolicy, composerImpl, f4.g_2.f);
				p_2.B(localMap, composerImpl, f4.g_2.e);
				p_2.v(composerImpl, hashCode, f4.g_2.g);
				p_2.y(composerImpl, f4.g_2.h);
				p_2.B(materialized, composerImpl, f4.g_2.d);
				// The header band comes first and takes ScreenSlotLambda with variant 7. That
				// lambda receives the same navigation callback, billing view model and billing
				// action that headerSection uses.
				CostExplorerCommonUiKt.SectionBand_uFdPcIQ(null, 0.0F,
						z2.d_2.d(-1005326275, new ScreenSlotLambda(onNavigate, billingAndCostManagementViewModel, onBillingAction, 7), composerImpl),
						composerImpl, 384, 3);
				CostSummarySectionKt.CostSummarySection(costExplorerViewModel, composerImpl, 0);
				CostExplorerBodyKt.CostManagementLinksSection(costExplorerViewModel, onNavigate, composerImpl, 0);
				// chartFlag, the chart callbacks and onNavigate reach only this chart section. The
				// summary and links sections get only the view model, plus onNavigate for the
				// links section.
				CostExplorerBodyKt.CostExplorerChartSection(costExplorerViewModel, null, chartFlag, onChartAction, onChartSelection, onNavigate, composerImpl, 0, 2);
				// q(true) pairs with the g0 call that opened the column, and q(false) pairs with
				// c0(-1930523436).
				composerImpl.q(true);
				composerImpl.q(false);
			}
		} else {
			composerImpl.W();
		}
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7$0$1$0$0(xs.l onNavigate,
			BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, j1.z_2 rowScope, r2.l composer, int changed) {
		rowScope.getClass();
		boolean notSkippable = (changed & 0x11) != 16;
		int forceMask = changed & 1;
		r2.o_2 composerImpl = (r2.o_2) composer;
		if (composerImpl.T(forceMask, notSkippable)) {
			r_2 rowModifier = k2.f(g3.o_2.b, 1.0F);
			g3.i_2 verticalAlignment = g3.c.W;
			// The row puts its children in order using j1.k_2.a and aligns them vertically with
			// g3.c.W.
			f2 rowPolicy = j1.d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48);
			int hashCode = Long.hashCode(composerImpl.T);
			z2.h_2 localMap = composerImpl.m();
			r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
			f4.h_2.c.getClass();
			f4.f_2 nodeFactory = f4.g_2.b;
			composerImpl.g0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.q0();
			}
			p_2.B(rowPolicy, composerImpl, f4.g_2.f);
			p_2.B(localMap, composerImpl, f4.g_2.e);
			p_2.v(composerImpl, hashCode, f4.g_2.g);
			p_2.y(composerImpl, f4.g_2.h);
			p_2.B(materialized, composerImpl, f4.g_2.d);
			String localized = Strings.BILLING_AND_COST_MANAGEMENT_TITLE.localized();
			// The headline style is copied with a single change, the u4.a0_2.T argument. The mask
			// 16777211 keeps every other field from getHeadlineMedium().
			q4.r0_2 titleStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineMedium(), 0L, 0L, u4.a0_2.T,
					null, null, 0L, 0L, 0, 0L, null, null, 16777211);
			long titleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
			float weightFill = SpacesKt.getWEIGHT_FILL();
			// The test is written as !(weightFill > 0.0) so that NaN fails along with zero and
			// negative values. Any such value goes to k1.a_2.a with the message shown.
			if (!(weightFill > 0.0)) {
				k1.a_2.a("invalid weight; must be greater than zero");
			}
			// An infinite weight is clamped to Float.MAX_VALUE. The true flag is passed to k1_2
			// with the weight.
			k1_2 weightModifier = new k1_2(weightFill > Float.MAX_VALUE ? Float.MAX_VALUE : weightFill, true);
			Object semanticsBlock = composerImpl.Q();
			// This lambda captures nothing, so it is remembered with no key and built only the
			// first time the slot is empty.
			if (semanticsBlock == r2.k_2.a) {
				semanticsBlock = new xs.l() {
					@Override
					public final Object invoke(Object receiver) {
						return BillingAndCostManagementPage$lambda$7$0$1$0$0$0$0$0((n4.a0_2) receiver);
					}
				};
				composerImpl.n0(semanticsBlock);
			}
			j9_2.b(localized, n4.q_2.b(weightModifier, false, (xs.l) semanticsBlock), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl,
					0, 0, 131064);
			// The more button is the last child of the row. It sits after the title, whose width
			// comes from the weight modifier.
			BillingAndCostManagementScreenKt.BillingAndCostManagementMoreButton(billingAndCostManagementViewModel, onNavigate, composerImpl, 0);
			composerImpl.q(true);
			// BillingAndCostManagementScreen comes after q(true), the call that pairs with this
			// row's g0. The screen therefore follows the row instead of being one of its children.
			// Its null third argument is filled in by the trailing 4.
			BillingAndCostManagementScreenKt.BillingAndCostManagementScreen(onNavigate, billingAndCostManagementViewModel, null, onBillingAction, composerImpl, 0, 4);
		} else {
			composerImpl.W();
		}
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$7$0$1$0$0$0$0$0(n4.a0_2 semantics) {
		semantics.getClass();
		// The title's semantics are handed to n4.y_2.b, after a null check on the receiver.
		n4.y_2.b(semantics);
		return is.z_2.a;
	}

	private static final is.z_2 BillingAndCostManagementPage$lambda$8(BillingAndCostManagementViewModel billingAndCostManagementViewModel,
			CostExplorerViewModel costExplorerViewModel, xs.l onNavigate, r_2 modifier, xs.q_2 showBanner, xs.a_2 onChartAction, xs.l onChartSelection, boolean chartFlag, xs.a_2 onBillingAction,
			int changed, int defaults, r2.l composer, int force) {
		// p_2.D(changed | 1) sets bit 0 of changed, so the re-run passes a nonzero first argument
		// to T. The force argument of this lambda is not used.
		BillingAndCostManagementPage(billingAndCostManagementViewModel, costExplorerViewModel, onNavigate, modifier, showBanner, onChartAction, onChartSelection, chartFlag, onBillingAction, composer, p_2.D(changed | 1), defaults);
		return is.z_2.a;
	}

	/**
	 * These public methods let other classes call the private bodies. Each forwards its arguments
	 * unchanged and returns what the body returns.
	 */
	public static is.z_2 showBannerNoOp(String link, String source, KMPMessageBannerType type) {
		return BillingAndCostManagementPage$lambda$0$0(link, source, type);
	}

	public static is.z_2 applyTitleSemantics(n4.a0_2 semantics) {
		return BillingAndCostManagementPage$lambda$7$0$1$0$0$0$0$0(semantics);
	}

	/**
	 * The composer and the masks are passed through as they are, and the entry point does its own
	 * resolution of defaults.
	 */
	public static is.z_2 restartPage(BillingAndCostManagementViewModel billingAndCostManagementViewModel, CostExplorerViewModel costExplorerViewModel, xs.l onNavigate, r_2 modifier,
			xs.q_2 showBanner, xs.a_2 onChartAction, xs.l onChartSelection, boolean chartFlag, xs.a_2 onBillingAction, int changed, int defaults, r2.l composer, int force) {
		return BillingAndCostManagementPage$lambda$8(billingAndCostManagementViewModel, costExplorerViewModel, onNavigate, modifier, showBanner, onChartAction, onChartSelection, chartFlag, onBillingAction, changed, defaults, composer, force);
	}

	public static is.z_2 chartSelectionNoOp(String it) {
		return BillingAndCostManagementPage$lambda$2$0(it);
	}

	public static is.z_2 chartActionNoOp() {
		return BillingAndCostManagementPage$lambda$1$0();
	}

	/**
	 * The refresh body can be reached here without going through the remembered callback in
	 * refreshableContent.
	 */
	public static is.z_2 refreshCosts(CostExplorerViewModel costExplorerViewModel) {
		return BillingAndCostManagementPage$lambda$7$0$0$0(costExplorerViewModel);
	}

	public static is.z_2 themedContent(CostExplorerViewModel costExplorerViewModel, r_2 modifier, o2_2 refreshingState, o2_2 summaryState, o2_2 chartState, xs.l onNavigate, boolean chartFlag,
			xs.a_2 onChartAction, xs.l onChartSelection, BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, r2.l composer, int changed) {
		return BillingAndCostManagementPage$lambda$7(costExplorerViewModel, modifier, refreshingState, summaryState, chartState, onNavigate, chartFlag, onChartAction, onChartSelection, billingAndCostManagementViewModel, onBillingAction, composer, changed);
	}

	/**
	 * This is the method that chooses between the full-page error and the section column, based on
	 * the two wrapped states.
	 */
	public static is.z_2 pageBody(o2_2 summaryState, o2_2 chartState, CostExplorerViewModel costExplorerViewModel, xs.l onNavigate, boolean chartFlag, xs.a_2 onChartAction, xs.l onChartSelection,
			BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, j1.t_2 columnScope, r2.l composer, int changed) {
		return BillingAndCostManagementPage$lambda$7$0$1(summaryState, chartState, costExplorerViewModel, onNavigate, chartFlag, onChartAction, onChartSelection, billingAndCostManagementViewModel, onBillingAction, columnScope, composer, changed);
	}

	/**
	 * This is the method that builds the title row, more button and billing screen inside the
	 * header band.
	 */
	public static is.z_2 headerSection(xs.l onNavigate, BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, j1.z_2 rowScope, r2.l composer, int changed) {
		return BillingAndCostManagementPage$lambda$7$0$1$0$0(onNavigate, billingAndCostManagementViewModel, onBillingAction, rowScope, composer, changed);
	}

	public static is.z_2 refreshableContent(CostExplorerViewModel costExplorerViewModel, r_2 modifier, o2_2 refreshingState, o2_2 summaryState, o2_2 chartState, xs.l onNavigate, boolean chartFlag,
			xs.a_2 onChartAction, xs.l onChartSelection, BillingAndCostManagementViewModel billingAndCostManagementViewModel, xs.a_2 onBillingAction, r2.l composer, int changed) {
		return BillingAndCostManagementPage$lambda$7$0(costExplorerViewModel, modifier, refreshingState, summaryState, chartState, onNavigate, chartFlag, onChartAction, onChartSelection, billingAndCostManagementViewModel, onBillingAction, composer, changed);
	}
}
