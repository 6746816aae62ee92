/*
 * Dialog fragment that lists regions to choose from. onCreate reads the global and service
 * arguments, observes the view model's region tracker and records the screen name. onCreateView
 * inflates the binding. onViewCreated builds a MultiTypeAdapter from a region delegate and two row
 * delegates, fills it from region_list and observes the delegate's clicks. onStart and onResume
 * size the dialog window, and onDestroyView drops the binding and the adapter. Three values are
 * lazy and resolved on first read.
 */
package app.region3;

import android.app.Dialog;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RegionSelectorBinding;
import app.bootstrap.ConsoleActionViewModel;
import app.navigation2.RowAdapterDelegate;
import app.notify.SingleEventViewModel;
import app.region.CallbackAdapter;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.text2.StringPair;
import app.ui2.CoroutineFragment;
import app.util.KoinHolder;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Objects;

import org.koin.viewmodel.GetViewModelKt;

import ui.adapter.MultiTypeAdapter;

public final class RegionSelectorDialog extends CoroutineFragment {
    public static final RegionDialogs Companion = new RegionDialogs();
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that span, getViewBinding
     * inflates a fresh binding instead.
     */
    public RegionSelectorBinding binding;
    /**
     * Starts as a one-item list holding us-east-1. onViewCreated gives the adapter whatever the
     * list holds at that moment.
     */
    public List region_list;
    public MultiTypeAdapter adapter;
    public final SingleEventViewModel eventModel;
    /**
     * Both keep their defaults, false and null, when the dialog has no arguments bundle.
     */
    public boolean isGlobal;
    public String serviceName;
    public final Object screenTracker;
    public final Object regionProvider;
    public final Object viewModel;

    public RegionSelectorDialog() {
        super();
        // The two SYNCHRONIZED lazies fetch from the root Koin scope through RegionFactories kinds
        // 1 and 2. Nothing is fetched until a lazy is first read.
        this.screenTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegionFactories(this, 1));
        this.regionProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegionFactories(this, 2));
        // Resolved against the activity's ViewModelStore, so the instance is tied to the activity
        // rather than to this fragment. requireActivity throws before the fragment is attached, so
        // this lazy must not be read earlier. NONE mode adds no locking, unlike the two lazies
        // above.
        Function0 factory = () -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(ConsoleActionViewModel.class), requireActivity().getViewModelStore(), null, requireActivity().getDefaultViewModelCreationExtras(), null, KoinHolder.get().getScopeRegistry().getRootScope(), null);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
        this.region_list = CollectionsKt.listOf(new Region("us-east-1", "US East", "N. Virginia", false, Integer.valueOf(0), Integer.valueOf(0)));
        this.eventModel = new SingleEventViewModel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.RegionDialog);
        // A missing service key becomes an empty string, but a missing bundle leaves serviceName
        // null.
        BaseBundle args = getArguments();
        if (args != null) {
            this.isGlobal = args.getBoolean("global");
            String service = args.getString("service");
            this.serviceName = service == null ? "" : service;
        }
        // The view model lazy is first read here, after attachment, so requireActivity in its
        // factory succeeds.
        ConsoleActionViewModel rptAction = (ConsoleActionViewModel) ((Lazy) this.viewModel).getValue();
        LiveData mutableLiveData = ((RegionManager) rptAction.getRegionProvider()).getRepository().regionTracker;
        final RegionListUpdater updater = new RegionListUpdater(this, 0);
        // The fragment itself is the owner, so this observer stays registered after the view is
        // destroyed and is removed only when the fragment is destroyed. Updates go to
        // RegionListUpdater kind 0.
        mutableLiveData.observe(this, new CallbackAdapter(updater, 13));
        StringPair mCurrentScreen = (StringPair) ((Lazy) this.screenTracker).getValue();
        // Writes the screen name into the StringPair taken from the root scope.
        mCurrentScreen.first = "RegionSelector";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container. The root FrameLayout becomes the dialog's content
        // view.
        this.binding = RegionSelectorBinding.inflate(LayoutInflater.from(getContext()));
        final FrameLayout viewBinding = (FrameLayout) this.getViewBinding().root;
        return viewBinding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no references to the destroyed view tree. onCreateView and
        // onViewCreated build them again.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog sizeDialog = getDialog();
        if (sizeDialog != null) {
            Window window = sizeDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attribs = window.getAttributes();
                Object displayObject = window.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                TypedValue tv = new TypedValue();
                ((Display) displayObject).getSize(size);
                // Width is 60% of the display width, truncated toward zero. For example, 1080 px
                // gives 648.
                attribs.width = (int) ((double) size.x * 0.6);
                // Height is the display height minus the action bar size when the theme resolves
                // that attribute, for example 2340 - 168 = 2172. Otherwise the existing height is
                // kept.
                if (requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    attribs.height = size.y - TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                }

                // Anchors the window to the bottom end corner, which is the right side in
                // left-to-right layouts.
                attribs.gravity = Gravity.BOTTOM | Gravity.END;
                window.setAttributes(attribs);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog_1 = getDialog();
        if (dialog_1 != null) {
            // A tap outside the window dismisses the dialog.
            dialog_1.setCanceledOnTouchOutside(true);
        }

        Dialog dialog_2 = getDialog();
        if (dialog_2 != null) {
            Window window = dialog_2.getWindow();
            if (window != null) {
                // The sizing step in onResume runs after this, so it overrides this width and
                // height.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }


    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException when view is null.
        view.getClass();
        RegionManager regionManager = (RegionManager) ((RegionProvider) ((Lazy) this.regionProvider).getValue());
        Region currentRegion = regionManager.currentRegionOrDefault();

        // In global mode the delegate gets no region and true. Otherwise it gets the current
        // region, or the default from currentRegionOrDefault, and false.
        final RegionListAdapter delegate = this.isGlobal ? new RegionListAdapter(null, true) : new RegionListAdapter(currentRegion, false);
        this.adapter = new MultiTypeAdapter();
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            // Delegates are registered in this order: the region delegate, then RowAdapterDelegate
            // kinds 2 and 1. The list is set only after all three are registered.
            adapter.registerDelegate(delegate);
        }

        MultiTypeAdapter adapter_2 = this.adapter;
        if (adapter_2 != null) {
            adapter_2.registerDelegate(new RowAdapterDelegate(2));
        }

        MultiTypeAdapter adapter_3 = this.adapter;
        if (adapter_3 != null) {
            adapter_3.registerDelegate(new RowAdapterDelegate(1));
        }

        MultiTypeAdapter adapter_4 = this.adapter;
        if (adapter_4 != null) {
            adapter_4.setItems(this.region_list);
        }

        ((RecyclerView) this.getViewBinding().recyclerView).setHasFixedSize(true);
        ((RecyclerView) this.getViewBinding().recyclerView).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) this.getViewBinding().recyclerView).setAdapter(this.adapter);
        ((RecyclerView) this.getViewBinding().recyclerView).addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(this.getActivity()), DividerItemDecoration.VERTICAL));
        // Region clicks go to RegionListUpdater kind 1, wrapped in CallbackAdapter the same way as
        // the observer in onCreate.
        final RegionListUpdater updater = new RegionListUpdater(this, 1);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final CallbackAdapter callbackAdapter = new CallbackAdapter(updater, 13);
        // Clicks are observed with the view's lifecycle as owner, so they stop when the view is destroyed.
        delegate.getClickEvent().observe(lifecycleOwner, callbackAdapter);
    }

    /**
     * Returns the held binding. When none is held, it returns a newly inflated binding that is not
     * stored, so each such call gives a different object whose views are not shown.
     */
    public final RegionSelectorBinding getViewBinding() {
        RegionSelectorBinding viewBinding = this.binding;
        return viewBinding == null ? RegionSelectorBinding.inflate(LayoutInflater.from(requireContext())) : viewBinding;
    }
}
