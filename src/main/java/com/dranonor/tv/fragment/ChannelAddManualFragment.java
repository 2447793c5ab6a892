/*
 * Lets the user enter a new channel by hand. Three text fields hold its URL, title and details,
 * and a horizontal list offers categories read from a string array resource. The floating button
 * builds a Channel with status NEW and saves it through ChannelStore. onCreateView inflates the
 * data-binding layout; onActivityCreated then colours and wires the button and the list and posts
 * a delayed fill of the categories, so the binding must exist before any getter is used. Becoming
 * visible publishes this screen's menu config to the application toolbar, and an action-mode
 * callback pairs a status-bar save and restore around a contextual menu.
 */
package com.dranonor.tv.fragment;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranonor.tv.R;
import com.dranonor.tv.adapter.CategoryAdapter;
import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.application.Application;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.config.Task;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Category;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.data.model.Status;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.databinding.ChannelAddManualBinding;
import com.dranonor.tv.touch.ChildAttachListener;
import com.dranonor.tv.touch.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelAddManualFragment extends BaseFragment {

    private ChannelAddManualBinding binding;

    /**
     * Menu setup for the add task; showFragment marks it and hands it to the toolbar each time the
     * page is shown.
     */
    private final MenuConfig<Channel> menuConfig = new MenuConfig<>(Task.ADD, R.menu.menu_fragment_feed_add_manual);

    private ChildAttachListener childListener;

    /**
     * Reads the adapter back from the list instead of keeping a field, and returns null only when
     * the bound list view is null; the cast assumes initCategoryRecyclerView installed a
     * CategoryAdapter.
     */
    final CategoryAdapter<Category> getCategoryAdapter() {

        RecyclerView recyclerView = getCategoryRecyclerView();

        return recyclerView == null ? null : (CategoryAdapter<Category>) recyclerView.getAdapter();
    }

    private RecyclerView getCategoryRecyclerView() {
        return binding.categoryList;
    }

    /**
     * The three text getters trim surrounding whitespace, so "  News " becomes "News" and a blank
     * field yields an empty string rather than null.
     */
    final String getChannelDetails() {
        return getEditTextDetails().getText().toString().trim();
    }

    final String getChannelTitle() {
        return getEditTextTitle().getText().toString().trim();
    }

    final String getChannelUrl() {
        return getEditTextUrl().getText().toString().trim();
    }

    private EditText getEditTextDetails() {
        return binding.detailsEdit;
    }

    private EditText getEditTextTitle() {
        return binding.titleEdit;
    }

    private EditText getEditTextUrl() {
        return binding.urlEdit;
    }

    final FloatingActionButton getFab() {
        return binding.fab;
    }

    private int getLayoutId() {
        return R.layout.fragment_channel_add_manual;
    }

    private void initCategoryRecyclerView() {

        RecyclerView recyclerView = getCategoryRecyclerView();

        if (recyclerView != null) {

            boolean reverseList = false;

            recyclerView.setHasFixedSize(true);
            // Horizontal and not reversed, so categories read left to right in array order.
            recyclerView.setLayoutManager(new LinearLayoutManager(toContext(), LinearLayoutManager.HORIZONTAL, reverseList));
            recyclerView.setAdapter(new CategoryAdapter<>(R.layout.content_item_checked_category));
            // Sends taps and long presses on list items to recyclerListener through the base-class
            // helper.
            recyclerView.addOnItemTouchListener(getRecyclerListener(recyclerView, recyclerListener));
        }
    }

    private void initView() {

        // The cast requires the host activity to be a BaseActivity; its colour scheme tints the
        // button with the primary colour and the ripple with the dark variant.
        Color color = ((BaseActivity) getActivity()).getColor();

        FloatingActionButton fab = getFab();

        if (fab != null) {
            fab.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(getActivity(), color.getColorPrimaryId())));
            fab.setRippleColor(MaterialColors.getColor(getActivity(), color.getColorPrimaryDarkId()));
            fab.setOnClickListener(clickListener);
        }

        // The adapter installed here must exist before the delayed task in loadView calls
        // getCategoryAdapter.
        initCategoryRecyclerView();
    }

    private void loadView() {

        // Posted to the main thread 250 ms later rather than run inline. Each array entry becomes
        // one Category, so an array of five names gives five items, and a null array leaves the
        // list empty.
        AndroidUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                List<Category> categories = new ArrayList<>();

                String[] categoryArray = toContext().getResources().getStringArray(R.array.channel_categories);

                if (categoryArray != null) {

                    for (String category : categoryArray) {
                        categories.add(new Category(category));
                    }
                }

                getCategoryAdapter().setItems(categories);
            }
        }, 250L);
    }

    public static BaseFragment newInstance() {
        return new ChannelAddManualFragment();
    }

    @Override
    public void hideFragment() {
        super.hideFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        loadView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Needed so the fragment takes part in options-menu callbacks.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the switch to visible triggers showFragment; becoming hidden does nothing extra
        // here.
        if (isVisibleToUser) {
            showFragment();
        }
    }

    @Override
    public void showFragment() {
        super.showFragment();

        // The selection is made before setToolbar, so the toolbar receives the config already set.
        menuConfig.selectContent("TV");

        Application.setToolbar(menuConfig);
    }

    @Override
    public boolean toBackPressed() {
        // Returns false in every case.
        return false;
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {
    }

    @Override
    public BaseFragment toCurrentFragment() {
        return this;
    }

    @Override
    public void toSearch(String query) {
        super.toSearch(query);
    }

    /**
     * Only the view with id fab is handled; clicks on any other view fall through the switch
     * untouched.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.fab:

                    Channel channel = new Channel();

                    channel.setUrl(getChannelUrl());
                    channel.setTitle(getChannelTitle());
                    channel.setDetails(getChannelDetails());
                    channel.setStatus(Status.NEW);
                    // Takes the title of the adapter's selected item, so a category must be
                    // selected before the button is pressed.
                    channel.setCategory(getCategoryAdapter().getSelectedItem().getTitle());

                    ChannelStore.save(getActivity(), channel);

                    // After the save call the button image switches to the done-all drawable.
                    getFab().setImageResource(R.drawable.ic_done_all_24dp);

                    break;
            }
        }
    };

    /**
     * Tap and long press do the same thing: toggle the category at that position.
     */
    private final ItemClickListener recyclerListener = new ItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            getCategoryAdapter().toggle(position);
        }

        @Override
        public void onItemLongClick(View v, int position) {
            getCategoryAdapter().toggle(position);
        }
    };

    /**
     * Holds the running action mode so onActionItemClicked can finish it; onDestroyActionMode sets
     * it back to null.
     */
    ActionMode actionMode;

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            boolean handled = true;

            switch (item.getItemId()) {

                case R.id.item_edit:

                    // Finishing the mode leads to onDestroyActionMode, which clears this field and
                    // restores the status bar.
                    actionMode.finish();

                    break;

                case R.id.item_add:

                    break;

                // Unknown ids report unhandled so other handlers can see them.
                default:
                    handled = false;
                    break;
            }

            return handled;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(R.menu.menu_tube_search_contextual, menu);

            // Returning true lets the action mode start with the inflated contextual menu.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            WindowUtils.restoreStatusBar(getActivity());
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // The current status bar is saved before it is painted black, so onDestroyActionMode
            // can restore it; returning false tells the framework the menu was not changed.
            WindowUtils.saveStatusBar(getActivity());
            WindowUtils.setStatusBarColor(getActivity(), MaterialColors.getBlack());

            return false;
        }
    };
}
