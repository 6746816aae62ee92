/*
 * Lets the user swipe rows of a MultiTypeAdapter list sideways to delete them, painting a coloured
 * background and a tinted delete icon in the gap the row uncovers. ItemTouchHelper drives the
 * calls: getMovementFlags enables horizontal swipes, onChildDraw lifts, moves and paints on each
 * frame, onSwiped removes the row and passes a Notification item to the listener, and clearView
 * restores the row. onChildDraw and clearView share the row's original elevation through a view
 * tag. Dragging to reorder is never enabled.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import ui.adapter.MultiTypeAdapter;
import androidx.core.view.ViewCompat;
import com.amazon.aws.console.mobile.notifications.model.Notification;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    public final int iconMargin;
    public final int iconTint;
    public final Function1<Notification, kotlin.Unit> actionListener;
    public final MultiTypeAdapter adapter;
    /**
     * View types that cannot be swiped and get no background. It is set only to an empty list, so
     * every type is swipeable.
     */
    public final List unswipeableTypes;

    public SwipeDeleteCallback(Context context, MultiTypeAdapter adapter, Function1<Notification, kotlin.Unit> actionListener) {
        super();
        this.adapter = adapter;
        this.actionListener = actionListener;
        // getDrawable may return null, which is why onChildDraw checks the icon before drawing.
        this.deleteIcon = context.getDrawable(2131230964);
        this.iconTint = context.getColor(2131099826);
        this.background = new ColorDrawable(context.getColor(2131100660));
        this.iconMargin = context.getResources().getDimensionPixelSize(2131165382);
        this.unswipeableTypes = EmptyList.INSTANCE;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe left and right for every view type that is not excluded
        int i = unswipeableTypes.contains(Integer.valueOf(viewHolder.getItemViewType())) ? 0 : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Puts the directions in the idle byte and, shifted by 8, in the swipe byte, leaving the
        // drag byte empty. LEFT 4 | RIGHT 8 = 12 gives 12 | 3072 = 3084, the same as
        // makeMovementFlags(0, 12), while an excluded type returns 0.
        return i | (i << 8);
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // The tag makes the lift happen once per gesture: later frames see the saved elevation and
        // skip it.
        if (isCurrentlyActive && view.getTag(2131362281) == null) {
            // Lift the active item above its siblings and remember its original elevation
            float originalElevation = ViewCompat.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            // Finds the highest elevation among the other visible children, starting from 0. For
            // example, siblings at 0 and 4 put the active row at 5.
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    float elevation = ViewCompat.getElevation(childAt);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            ViewCompat.setElevation(view, maxElevation + 1.0f);
            // The value is stored boxed as a Float so that clearView's instanceof check matches
            // it.
            view.setTag(2131362281, Float.valueOf(originalElevation));
        }
        // The row moves for every view type; excluded types only return after this, so they get no
        // background.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
        if (unswipeableTypes.contains(Integer.valueOf(viewHolder.getItemViewType()))) {
            return;
        }
        Drawable drawable = deleteIcon;
        if (drawable != null) {
            drawable.setTint(iconTint);
            int top = view.getTop();
            // Centres the icon vertically. A 120 px row at top 300 with a 48 px icon gives (120 -
            // 48) / 2 + 300 = 336 as the top and 384 as the bottom.
            int height = ((view.getHeight() - drawable.getIntrinsicHeight()) / 2) + top;
            int intrinsicHeight = drawable.getIntrinsicHeight() + height;
            int margin = iconMargin;
            ColorDrawable colorDrawable = background;
            // A right swipe puts the icon one margin in from the left edge and fills dX pixels
            // from that edge, and a left swipe mirrors this at the right edge. For example, dX
            // -200 on a row with right 1080 fills 880 to 1080.
            if (dX > 0.0f) {
                int left = view.getLeft() + margin;
                drawable.setBounds(left, height, drawable.getIntrinsicWidth() + left, intrinsicHeight);
                colorDrawable.setBounds(view.getLeft(), view.getTop(), view.getLeft() + ((int) dX), view.getBottom());
            } else if (dX < 0.0f) {
                int right = view.getRight() - margin;
                drawable.setBounds(right - drawable.getIntrinsicWidth(), height, right, intrinsicHeight);
                colorDrawable.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
            } else {
                // At dX 0 only the background is emptied; the icon keeps the bounds it had last
                // and is still drawn.
                colorDrawable.setBounds(0, 0, 0, 0);
            }
            // The background is drawn first so the icon stays on top of it.
            colorDrawable.draw(c);
            drawable.draw(c);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The flags never enable dragging, and returning false means no move is ever accepted.
        return false;
    }

    /** The swiped row leaves the list at once; the listener deletes its notification. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // Rejects NO_POSITION (-1) and any position past the current list, for example a row
        // already removed.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        // A copy is edited and then assigned, so anyone still holding the old list sees it
        // unchanged. Only the removed position is then notified.
        List items = new ArrayList(adapter.items);
        Object item = items.remove(position);
        adapter.items = items;
        adapter.notifyItemRemoved(position);
        // Only Notification items reach the listener; other item types leave the list with no
        // callback.
        if (item instanceof Notification) {
            actionListener.invoke((Notification) item);
        }
    }

    /** Puts back the elevation a swipe lifted (saved in the row's tag). */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object elevation = view.getTag(2131362281);
        if (elevation instanceof Float) {
            ViewCompat.setElevation(view, (Float) elevation);
        }
        // Clearing the tag lets the next gesture on this reused row record a fresh elevation.
        view.setTag(2131362281, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }
}
