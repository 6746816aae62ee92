/*
 * Turns cost data into card UI components. buildComponent maps each CostData in a
 * ResponseCostManagement's extended properties to one card component through CostDataMapper.
 * fillCostCard gives a card builder the data's title, subtitle and exactly one split-row child,
 * and fillMonthToDateRow fills a split row with a currency-formatted amount and a percentage
 * change plus its description. The public bind methods are the only way in from outside to the two
 * private fill methods.
 */
package com.amazon.aws.console.mobile.model;

import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconFactory;
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponentKt;

import strings.NumberParsing;
import strings.StringOps;

import base.Unit;

import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import collections.ListFactory;

import app.providers.CostDataMapper;

import app.cost.CostUtils;

public final class ResponseCostManagementKt {
   /**
    * Public forwarders so code outside this class can reach the private fill methods.
    */
   public static Unit bindCostCard(CostData data, CardIconComponentBuilder builder) {
      return fillCostCard(data, builder);
   }

   public static Unit bindMonthToDateRow(CostData data, IconSplitBuilder builder) {
      return fillMonthToDateRow(data, builder);
   }

   public static final List<CardIconComponent> buildComponent(ResponseCostManagement $this$buildComponent) {
      CostData[] extendedProperties = $this$buildComponent.getExtendedProperties();
      // Sized to the array so the list never grows; the result keeps the array's order, one
      // component per entry, and is empty for an empty array.
      ArrayList<CardIconComponent> components = new ArrayList<>(extendedProperties.length);
      for (CostData data : extendedProperties) {
         components.add(CardIconFactory.cardIconComponent(new CostDataMapper(data, 0)));
      }
      return components;
   }

   private static final Unit fillCostCard(CostData $this$fillCostCard, CardIconComponentBuilder $this$plus) {
      $this$plus.title($this$fillCostCard.getTitle());
      $this$plus.subtitle($this$fillCostCard.getSubtitle());
      // The card always gets exactly one child: a split component built from the same data by
      // CostDataMapper with selector 1.
      $this$plus.children(ListFactory.listOf(IconSplitComponentKt.iconSplitComponent(new CostDataMapper($this$fillCostCard, 1))));
      return Unit.INSTANCE;
   }

   private static final Unit fillMonthToDateRow(CostData $this$fillMonthToDateRow, IconSplitBuilder $this$plus) {
      $this$plus.id("monthToDateRow");
      String title;
      // Only amounts that parse as numbers are currency formatted; any other text is shown exactly
      // as given.
      if (NumberParsing.parseOrNull($this$fillMonthToDateRow.getAmount()) != null) {
         DateTimeFormatter formatter = CostUtils.monthDayFormatter;
         String amount = $this$fillMonthToDateRow.getAmount();
         String unit = $this$fillMonthToDateRow.getUnit();
         Locale locale = Locale.US;
         // The US locale fixes the pattern, so an amount of 1234.5 becomes $1,234.50.
         String formatted = NumberFormat.getCurrencyInstance(locale).format(Double.parseDouble(amount));
         // With the US locale this symbol is the dollar sign; a unit missing from currencySymbols
         // falls back to the dollar sign, leaving the text unchanged, while a unit mapped to, say,
         // € turns $1,234.50 into €1,234.50.
         String symbol = Currency.getInstance(locale).getSymbol(locale);
         // Swap the US dollar sign for the symbol of the data's own currency unit.
         title = StringOps.replace(formatted, symbol, (String) ((Map) CostUtils.currencySymbols).getOrDefault(unit, "$"));
      } else {
         title = $this$fillMonthToDateRow.getAmount();
      }

      $this$plus.title(title);
      Object amountChange = StringOps.toDoubleOrNull($this$fillMonthToDateRow.getAmountChange());
      $this$plus.iconTitle(String.valueOf(amountChange == null ? $this$fillMonthToDateRow.getAmountChange() : amountChange) + "%");
      $this$plus.iconSubtitle(StringOps.toDoubleOrNull($this$fillMonthToDateRow.getAmountChange()) != null ? $this$fillMonthToDateRow.getAmountChangeDescription() : "");
      return Unit.INSTANCE;
   }
}
