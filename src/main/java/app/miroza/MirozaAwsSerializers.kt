/*
 * Builds one kotlinx.serialization module that tells a serializer which concrete classes may stand
 * behind the ListItem and ChainedAction base types. Each subclass call pairs a class with its
 * generated serializer. When encoding, the runtime class of the value picks the serializer; when
 * decoding, the type name stored with the data picks it. A Json or other format configured with
 * this module can then read and write lists of mixed components and chained actions. A class not
 * registered here cannot be handled as a ListItem or ChainedAction through this module.
 */
package app.miroza

import kotlinx.serialization.modules.polymorphic
import app.action.ChainedAction
import app.list.DefaultComponent
import app.list.ListItem
import kotlinx.serialization.modules.SerializersModule
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartAnomalyComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricInteractiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderColumnComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderColumnStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticHighlightComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticPortRangeProtocolComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TestTagComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import com.amazon.aws.miroza.mirozaSerializers

/**
 * This is a top-level val, so the module is built once, when the file's class is loaded, and every
 * reader gets the same instance. SerializersModule checks the registrations while it builds. If
 * two classes under one base share a serial name, it throws IllegalArgumentException at that
 * point. So each new component needs a unique serial name.
 */
val mirozaAwsSerializers: SerializersModule =
    SerializersModule {
        // Registers forty-four concrete component classes under ListItem. During decoding, the
        // format reads the type discriminator and looks up the class registered with that serial
        // name; with Json, the discriminator is a "type" field by default. No default deserializer
        // is set here, so a name missing from this list makes decoding fail. The order of the
        // calls does not affect lookup.
        polymorphic(ListItem::class) {
            // DefaultComponent is registered like the others. It is chosen only when the data
            // names it, and it does not act as a fallback for unknown types.
            subclass(DefaultComponent::class, DefaultComponent.serializer())
            subclass(ButtonComponent::class, ButtonComponent.serializer())
            subclass(CardCatalogComponent::class, CardCatalogComponent.serializer())
            subclass(CardEventMessageComponent::class, CardEventMessageComponent.serializer())
            subclass(CardHealthComponent::class, CardHealthComponent.serializer())
            subclass(CardIconComponent::class, CardIconComponent.serializer())
            subclass(ChartAnomalyComponent::class, ChartAnomalyComponent.serializer())
            subclass(ChartBarComponent::class, ChartBarComponent.serializer())
            subclass(ChartComponent::class, ChartComponent.serializer())
            subclass(ChartMetricComponent::class, ChartMetricComponent.serializer())
            subclass(ChartMetricInteractiveComponent::class, ChartMetricInteractiveComponent.serializer())
            subclass(ChartStackBarComponent::class, ChartStackBarComponent.serializer())
            subclass(CollapsibleSectionComponent::class, CollapsibleSectionComponent.serializer())
            subclass(DropdownComponent::class, DropdownComponent.serializer())
            subclass(HeaderComponent::class, HeaderComponent.serializer())
            subclass(HeaderSlateComponent::class, HeaderSlateComponent.serializer())
            subclass(HighlightCardComponent::class, HighlightCardComponent.serializer())
            subclass(IconSplitComponent::class, IconSplitComponent.serializer())
            subclass(LabelActionComponent::class, LabelActionComponent.serializer())
            subclass(LabelComponent::class, LabelComponent.serializer())
            subclass(MultiSelectableComponent::class, MultiSelectableComponent.serializer())
            subclass(RowButtonComponent::class, RowButtonComponent.serializer())
            subclass(RowComponent::class, RowComponent.serializer())
            subclass(RowContainerComponent::class, RowContainerComponent.serializer())
            subclass(RowDescriptiveComponent::class, RowDescriptiveComponent.serializer())
            subclass(RowSlateComponent::class, RowSlateComponent.serializer())
            subclass(RowStatisticComponent::class, RowStatisticComponent.serializer())
            subclass(RowStatisticGridComponent::class, RowStatisticGridComponent.serializer())
            subclass(
                RowStatisticSectionedGridComponent::class,
                RowStatisticSectionedGridComponent.serializer()
            )
            // SearchBarComponent is imported from a different package than its neighbours, but it
            // joins the same ListItem hierarchy. Its serial name still has to be unique among
            // these entries.
            subclass(SearchBarComponent::class, SearchBarComponent.serializer())
            subclass(SectionHeaderColumnComponent::class, SectionHeaderColumnComponent.serializer())
            subclass(
                SectionHeaderColumnStatisticComponent::class,
                SectionHeaderColumnStatisticComponent.serializer()
            )
            subclass(SectionHeaderComponent::class, SectionHeaderComponent.serializer())
            subclass(SelectableComponent::class, SelectableComponent.serializer())
            subclass(SeparatorComponent::class, SeparatorComponent.serializer())
            subclass(StatisticComponent::class, StatisticComponent.serializer())
            subclass(StatisticHighlightComponent::class, StatisticHighlightComponent.serializer())
            subclass(
                StatisticPortRangeProtocolComponent::class,
                StatisticPortRangeProtocolComponent.serializer()
            )
            subclass(StatisticScrollableComponent::class, StatisticScrollableComponent.serializer())
            subclass(TabBarComponent::class, TabBarComponent.serializer())
            subclass(TableComponent::class, TableComponent.serializer())
            subclass(TestTagComponent::class, TestTagComponent.serializer())
            subclass(TextFieldComponent::class, TextFieldComponent.serializer())
            // This is the last ListItem entry. A new component type needs its own subclass line
            // with its serializer in this block; otherwise, data that names it cannot be decoded
            // as a ListItem.
            subclass(TextViewComponent::class, TextViewComponent.serializer())
        }

        // Registers eight action classes under ChainedAction. Serial names are resolved separately
        // for each base class, so an action name cannot clash with a component name. A field typed
        // as ListItem never decodes into one of these actions.
        polymorphic(ChainedAction::class) {
            subclass(TooltipAction::class, TooltipAction.serializer())
            subclass(CopyAction::class, CopyAction.serializer())
            subclass(FullModalAction::class, FullModalAction.serializer())
            subclass(ModalAction::class, ModalAction.serializer())
            subclass(RequestHttpAction::class, RequestHttpAction.serializer())
            subclass(SelectAction::class, SelectAction.serializer())
            subclass(TargetAction::class, TargetAction.serializer())
            // This block sets no default deserializer either, so action data with an unknown type
            // name also fails to decode.
            subclass(OpenUrlAction::class, OpenUrlAction.serializer())
        }

        // Reads the base miroza serializers; the value itself is not used here
        mirozaSerializers
    }
