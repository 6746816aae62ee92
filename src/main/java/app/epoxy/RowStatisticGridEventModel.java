/*
 * Grid view that turns a list of items into statistic cells and hides itself when none qualify.
 * setChildren keeps the raw list, clears the current cells and adds one cell per visible item
 * whose type is exactly "statistic". setColumnDistribution and setColumnsArray change the layout
 * and then rebuild from that stored list, so before any setChildren call they leave the grid
 * hidden. setAccessibility decides whether the grid as a whole or each cell is the screen-reader
 * target.
 */
package app.epoxy;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.aws.console.mobile.miroza_aws.components.FillMode;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType;
import com.amazon.aws.console.mobile.views.RowStatisticGridView;
import com.amazon.aws.console.mobile.views.StatisticView;

import app.list.ListItem;
import app.logging.LogFacade;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RowStatisticGridEventModel extends RowStatisticGridView {
   /**
    * Raw, unfiltered list from the last setChildren call, or null before the first one; the layout
    * setters rebuild from it.
    */
   public List children;

   public RowStatisticGridEventModel(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * True makes the grid one clickable, focusable accessibility node. False removes the grid from
    * accessibility and instead makes each statistic view important, with its name and value texts
    * focusable.
    */
   public final void setAccessibility(boolean enabled) {
      if (enabled) {
         this.setClickable(true);
         this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
         this.setFocusable(View.FOCUSABLE);
         // setScreenReaderFocusable exists only from API 28, which is why this check appears here
         // and below.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.setScreenReaderFocusable(true);
         }
      } else {
         this.setFocusable(View.NOT_FOCUSABLE);
         this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.setScreenReaderFocusable(false);
         }

         Iterator<StatisticView> iterator = ((ArrayList<StatisticView>) this.statisticViews).iterator();

         while (iterator.hasNext()) {
            StatisticView statisticView = iterator.next();
            statisticView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               statisticView.setScreenReaderFocusable(true);
            }

            statisticView.getTextViewName().setFocusableInTouchMode(true);
            statisticView.getTextViewValue().setFocusableInTouchMode(true);
         }
      }
   }

   public final void setChildren(List<? extends ListItem> children) {
      this.children = children;
      // The grid is cleared first, so each call replaces the cells instead of adding to them.
      this.clearViews();
      ArrayList<ListItem> statistics;
      if (children != null) {
         statistics = new ArrayList<>();
         Iterator<? extends ListItem> iterator = children.iterator();
         while (iterator.hasNext()) {
            ListItem item = iterator.next();
            // Case-sensitive match, since ignoreCase is false, and a null type simply fails. For
            // example, a statistic, a hidden statistic and a text item leave one cell.
            if (StringsKt.equals(item.getType(), "statistic", false) && !item.isHidden()) {
               statistics.add(item);
            }
         }
      } else {
         statistics = null;
      }

      // A null or empty filtered list skips to the end, which sets the grid GONE.
      if (statistics != null && !statistics.isEmpty()) {
         this.setVisibility(View.VISIBLE);
         Iterator<ListItem> statisticIterator = statistics.iterator();
         int index = 0;
         while (statisticIterator.hasNext()) {
            ListItem item = statisticIterator.next();
            int nextIndex = index + 1;
            // Guard against an overflowing item index
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            try {
               StatisticType type = StatisticType.Companion.fromString(item.getType());
               String title = item.getTitle();
               String subtitle = item.getSubtitle();
               StatisticComponent component;
               // Only StatisticComponent items carry status categories; any other item adds its
               // cell with null categories.
               if (item instanceof StatisticComponent) {
                  component = (StatisticComponent) item;
               } else {
                  component = null;
               }
               this.addStatistic(type, title, subtitle, component != null ? component.getDataStatusCategories() : null);
            } catch (Exception e) {
               // Items with an unknown statistic type are skipped
               LogFacade.log(new Object[0]);
            }
            index = nextIndex;
         }
         return;
      }

      this.setVisibility(View.GONE);
   }

   /**
    * Picks a background drawable when a listener is given and a plain colour when not, then
    * installs the listener, null included.
    */
   public final void setClickListener(View.OnClickListener listener) {
      if (listener != null) {
         this.setBackground(this.getContext().getDrawable(2131231133));
      } else {
         this.setBackgroundColor(this.getContext().getColor(2131100734));
      }

      this.setOnClickListener(listener);
   }

   public final void setColumnDistribution(FillMode distribution) {
      this.clearViews();
      // The distribution is set before the rebuild so that the cells re-added from children use
      // it.
      this.setDistribution(distribution);
      this.setChildren(this.children);
   }

   public final void setColumnsArray(List<Integer> columns) {
      this.clearViews();
      // A null list becomes an empty column list before the rebuild.
      this.setColumns(columns == null ? CollectionsKt.emptyList() : columns);
      this.setChildren(this.children);
   }
}
