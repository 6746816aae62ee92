package app.miroza

import androidx.lifecycle.p1_2
import app.action.ChainedAction
import app.list.DefaultComponent
import app.list.ListItem
import app.runtime.MultiRoleHolder
import app.serialization.MapSerializerModule
import app.serialization.SerializerModule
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
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent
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
 * Built once when the file loads and shared by all users. It combines the component serializers
 * registered under ListItem and the action serializers registered under ChainedAction into one
 * MapSerializerModule.
 */
val mirozaAwsSerializers: SerializerModule =
    p1_2(19).apply {
        // Each concrete ListItem type that must be read or written through the ListItem base needs
        // a line here. A component type left out gets no serializer from this holder, even if it
        // has a serializer() of its own.
        MultiRoleHolder(ListItem::class).apply {
            // DefaultComponent is registered next to the specific components, so it is covered
            // under ListItem like any of them.
            registerSerializer(DefaultComponent::class, DefaultComponent.serializer())
            registerSerializer(ButtonComponent::class, ButtonComponent.serializer())
            registerSerializer(CardCatalogComponent::class, CardCatalogComponent.serializer())
            registerSerializer(CardEventMessageComponent::class, CardEventMessageComponent.serializer())
            registerSerializer(CardHealthComponent::class, CardHealthComponent.serializer())
            registerSerializer(CardIconComponent::class, CardIconComponent.serializer())
            registerSerializer(ChartAnomalyComponent::class, ChartAnomalyComponent.serializer())
            registerSerializer(ChartBarComponent::class, ChartBarComponent.serializer())
            registerSerializer(ChartComponent::class, ChartComponent.serializer())
            registerSerializer(ChartMetricComponent::class, ChartMetricComponent.serializer())
            registerSerializer(ChartMetricInteractiveComponent::class, ChartMetricInteractiveComponent.serializer())
            registerSerializer(ChartStackBarComponent::class, ChartStackBarComponent.serializer())
            registerSerializer(CollapsibleSectionComponent::class, CollapsibleSectionComponent.serializer())
            registerSerializer(DropdownComponent::class, DropdownComponent.serializer())
            registerSerializer(HeaderComponent::class, HeaderComponent.serializer())
            registerSerializer(HeaderSlateComponent::class, HeaderSlateComponent.serializer())
            registerSerializer(HighlightCardComponent::class, HighlightCardComponent.serializer())
            registerSerializer(IconSplitComponent::class, IconSplitComponent.serializer())
            registerSerializer(LabelActionComponent::class, LabelActionComponent.serializer())
            registerSerializer(LabelComponent::class, LabelComponent.serializer())
            registerSerializer(MultiSelectableComponent::class, MultiSelectableComponent.serializer())
            registerSerializer(RowButtonComponent::class, RowButtonComponent.serializer())
            registerSerializer(RowComponent::class, RowComponent.serializer())
            registerSerializer(RowContainerComponent::class, RowContainerComponent.serializer())
            registerSerializer(RowDescriptiveComponent::class, RowDescriptiveComponent.serializer())
            registerSerializer(RowSlateComponent::class, RowSlateComponent.serializer())
            registerSerializer(RowStatisticComponent::class, RowStatisticComponent.serializer())
            registerSerializer(RowStatisticGridComponent::class, RowStatisticGridComponent.serializer())
            // This call is split over several lines only because of its length. It registers the
            // same way as the single-line calls.
            registerSerializer(
                RowStatisticSectionedGridComponent::class,
                RowStatisticSectionedGridComponent.serializer()
            )
            registerSerializer(SearchBarComponent::class, SearchBarComponent.serializer())
            registerSerializer(SectionHeaderColumnComponent::class, SectionHeaderColumnComponent.serializer())
            registerSerializer(
                SectionHeaderColumnStatisticComponent::class,
                SectionHeaderColumnStatisticComponent.serializer()
            )
            registerSerializer(SectionHeaderComponent::class, SectionHeaderComponent.serializer())
            registerSerializer(SelectableComponent::class, SelectableComponent.serializer())
            registerSerializer(SeparatorComponent::class, SeparatorComponent.serializer())
            registerSerializer(StatisticComponent::class, StatisticComponent.serializer())
            registerSerializer(StatisticHighlightComponent::class, StatisticHighlightComponent.serializer())
            registerSerializer(
                StatisticPortRangeProtocolComponent::class,
                StatisticPortRangeProtocolComponent.serializer()
            )
            registerSerializer(StatisticScrollableComponent::class, StatisticScrollableComponent.serializer())
            registerSerializer(TabBarComponent::class, TabBarComponent.serializer())
            registerSerializer(TableComponent::class, TableComponent.serializer())
            registerSerializer(TestTagComponent::class, TestTagComponent.serializer())
            registerSerializer(TextFieldComponent::class, TextFieldComponent.serializer())
            registerSerializer(TextViewComponent::class, TextViewComponent.serializer())
        }.registerPolymorphicSerializers(this)

        // Actions use their own holder with ChainedAction as the base, so an action type is only
        // found under ChainedAction and never under ListItem.
        MultiRoleHolder(ChainedAction::class).apply {
            registerSerializer(TooltipAction::class, TooltipAction.serializer())
            registerSerializer(CopyAction::class, CopyAction.serializer())
            registerSerializer(FullModalAction::class, FullModalAction.serializer())
            registerSerializer(ModalAction::class, ModalAction.serializer())
            registerSerializer(RequestHttpAction::class, RequestHttpAction.serializer())
            registerSerializer(SelectAction::class, SelectAction.serializer())
            registerSerializer(TargetAction::class, TargetAction.serializer())
            // Adding a new action type needs both the class and its serializer() here; registering
            // only one of them is not enough.
            registerSerializer(OpenUrlAction::class, OpenUrlAction.serializer())
        }.registerPolymorphicSerializers(this)

        // Reads the base miroza serializers; the value itself is not used here
        mirozaSerializers
    }.let { dispatcher ->
        MapSerializerModule(
            dispatcher.a,
            dispatcher.b,
            dispatcher.x,
            dispatcher.y,
            dispatcher.C,
            false,
        )
    }
