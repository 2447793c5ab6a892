/*
 * Edits channels one at a time. A Config from the fragment arguments, or one given through
 * setConfig, supplies a list of channels; the first is bound into the layout, and the user changes
 * its title, details and category. The floating button saves the bound channel through
 * ChannelStore and, on success, moves on to the channel after it in the list. The prev and next
 * menu items step through the same list without saving. Category items are filled by loadView,
 * which refresh triggers after rebinding, and every delayed UI update runs on the main handler 250
 * ms later.
 */
package com.dranonor.tv.fragment;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.R;
import com.dranonor.tv.adapter.CategoryAdapter;
import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.application.Application;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.config.Task;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.data.model.Category;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.databinding.FragmentChannelEditBinding;
import com.dranonor.tv.touch.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelEditFragment extends BaseFragment {

    /**
     * Fallback source of channels, set through setConfig and used when the fragment arguments hold
     * no Config.
     */
    private Config<Channel> config;

    /**
     * Holds the channel currently shown; nextChannel, prevChannel and saveAndShowNext all read it
     * from here.
     */
    FragmentChannelEditBinding binding;

    private final MenuConfig<Channel> menuConfig = new MenuConfig<>(Task.EDIT, R.menu.menu_fragment_channel_edit);

    final CategoryAdapter<Category> getCategoryAdapter() {

        RecyclerView recyclerView = getCategoryRecyclerView();

        return recyclerView == null ? null : (CategoryAdapter<Category>) recyclerView.getAdapter();
    }

    private RecyclerView getCategoryRecyclerView() {
        return binding.categoryList;
    }

    /**
     * Null when no Config is found; otherwise the Config's first item, which onCreateView binds.
     */
    private Channel getChannel() {

        Config<Channel> config = getConfig();

        return config == null ? null : config.getFirstItem();
    }

    private String getChannelDetails() {
        return binding.detailsEdit.getText().toString().trim();
    }

    private String getChannelTitle() {
        return binding.titleEdit.getText().toString().trim();
    }

    private List<Channel> getChannels() {

        Config<Channel> config = getConfig();

        return config == null ? null : config.getItems();
    }

    /**
     * The arguments bundle, keyed by the Config class name, takes precedence over the field; the
     * field is used only when the bundle is missing or holds no Config.
     */
    private Config<Channel> getConfig() {

        Config<Channel> config = null;

        Bundle bundle = getArguments();

        if (bundle != null) {
            config = bundle.getParcelable(Config.class.getName());
        }

        return config == null ? this.config : config;
    }

    final FloatingActionButton getFabButton() {
        return binding.fab;
    }

    private int getLayoutId() {
        return R.layout.fragment_channel_edit;
    }

    private void initCategoryRecyclerView() {

        RecyclerView recyclerView = getCategoryRecyclerView();

        if (recyclerView != null) {

            boolean reverseList = false;

            recyclerView.setHasFixedSize(true);
            // Horizontal and not reversed, so categories read left to right in array order.
            recyclerView.setLayoutManager(new LinearLayoutManager(toContext(), LinearLayoutManager.HORIZONTAL, reverseList));
            recyclerView.setAdapter(new CategoryAdapter<>(R.layout.content_item_checked_category));
            recyclerView.addOnItemTouchListener(getRecyclerListener(recyclerView, recyclerListener));
        }
    }

    private void initView() {

        // The cast requires the host activity to be a BaseActivity; its colour scheme tints the
        // button with the primary colour and the ripple with the dark variant.
        Color color = ((BaseActivity) getActivity()).getColor();

        FloatingActionButton fab = getFabButton();

        if (fab != null) {
            fab.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(getActivity(), color.getColorPrimaryId())));
            fab.setRippleColor(MaterialColors.getColor(getActivity(), color.getColorPrimaryDarkId()));
            fab.setOnClickListener(onClickListener);
        }

        initCategoryRecyclerView();
    }

    private void loadView() {

        // Does nothing without a bound channel, so calling refresh when no Config exists leaves
        // the list empty.
        if (binding.getChannel() != null) {

            AndroidUtils.getMainHandler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // The view may be gone by the time the 250 ms delay ends, and in that case the
                    // update is skipped.
                    if (getView() != null) {

                        List<Category> categories = new ArrayList<>();

                        String[] categoryArray = toContext().getResources().getStringArray(R.array.channel_categories);

                        String currentCategory = binding.getChannel().getCategory();

                        if (categoryArray != null) {

                            for (String category : categoryArray) {
                                categories.add(new Category(category));
                            }

                            getCategoryAdapter().setItems(categories);
                        }

                        // Matches the bound channel's category against the freshly filled items
                        // through a new Category with the same title, selects it, then resets the
                        // button to the single-done icon.
                        int position = getCategoryAdapter().indexOf(new Category(currentCategory));

                        getCategoryAdapter().select(position);

                        getFabButton().setImageResource(R.drawable.ic_done_24dp);
                    }
                }
            }, 250L);
        }
    }

    public static ChannelEditFragment newInstance() {
        return new ChannelEditFragment();
    }

    /**
     * Finds the bound channel's position by comparing hashes and returns the channel after it.
     * With [A, B, C], B gives C and C gives null, and a hash not in the list also gives null. A
     * null or empty list returns the channel itself.
     */
    private Channel nextChannel(Channel channel) {

        Channel nextChannel = null;

        List<Channel> channels = getChannels();

        if (channels == null || channels.isEmpty()) {

            nextChannel = channel;

        } else {

            int position = 0;

            while (position < channels.size()) {

                if (channels.get(position).getHash().equals(channel.getHash())) {
                    break;
                }

                position++;
            }

            if (position + 1 < channels.size()) {
                nextChannel = channels.get(position + 1);
            }
        }

        return nextChannel;
    }

    /**
     * Works like nextChannel in the other direction: with [A, B, C], B gives A and A gives null. A
     * null or empty list returns the channel itself.
     */
    private Channel prevChannel(Channel channel) {

        Channel prevChannel = null;

        List<Channel> channels = getChannels();

        if (channels == null || channels.isEmpty()) {

            prevChannel = channel;

        } else {

            int position = 0;

            while (position < channels.size()) {

                if (channels.get(position).getHash().equals(channel.getHash())) {

                    break;
                }

                position++;
            }

            if (position - 1 > -1) {
                prevChannel = channels.get(position - 1);
            }
        }

        return prevChannel;
    }

    /**
     * Requires a bound channel. Copies the edited text and the first selected category onto it,
     * then saves it.
     */
    final void saveAndShowNext() {

        Channel channel = binding.getChannel();

        channel.setTitle(getChannelTitle());
        channel.setDetails(getChannelDetails());
        channel.beNew();

        // Looked up here so that refreshView can show this channel after a successful save.
        Channel nextChannel = nextChannel(channel);

        channel.setCategory(toCategory());

        // Only a successful save changes the icon and moves on. When the saved channel was the
        // last one, nextChannel is null, refreshView does nothing, and the done-all icon stays.
        if (ChannelStore.save(toContext(), channel)) {

            getFabButton().setImageResource(R.drawable.ic_done_all_24dp);

            refreshView(nextChannel);
        }
    }

    /**
     * A null channel is ignored; otherwise, after 250 ms, it rebinds the layout, reselects the
     * channel's category and restores the single-done icon.
     */
    private void refreshView(final Channel channel) {

        if (channel != null) {

            AndroidUtils.getMainHandler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    binding.setChannel(channel);

                    int position = getCategoryAdapter().indexOf(new Category(channel.getCategory()));

                    getCategoryAdapter().select(position);

                    getFabButton().setImageResource(R.drawable.ic_done_24dp);
                }
            }, 250L);
        }
    }

    /**
     * Returns the title of the first selected category, or null when none is selected.
     */
    private String toCategory() {

        String category = null;

        List<Category> items = getCategoryAdapter().getSelectedItems();

        if (items != null && !items.isEmpty()) {

            category = items.get(0).getTitle();
        }

        return category;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only wires the views here; the categories are filled later through refresh.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Binds the first channel from the Config, or null, before the view is returned.
        binding.setChannel(getChannel());

        return binding.getRoot();
    }

    /**
     * Prev and next consume the click and return true; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_prev:
                refreshView(prevChannel(binding.getChannel()));
                break;

            case R.id.action_next:
                refreshView(nextChannel(binding.getChannel()));
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Rebinds the first channel from the current Config and reloads the category list; the binding
     * must already be inflated.
     */
    public void refresh() {

        binding.setChannel(getChannel());

        loadView();
    }

    public void setConfig(Config<Channel> config) {
        this.config = config;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            showFragment();
        }
    }

    @Override
    public void showFragment() {
        super.showFragment();

        // Publishes the edit menu config each time the page becomes visible.
        Application.setMenu(menuConfig);
    }

    @Override
    public boolean toBackPressed() {
        return false;
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {
    }

    @Override
    public BaseFragment toCurrentFragment() {
        return this;
    }

    /**
     * A click on the fab saves the bound channel and advances; clicks on other views are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.fab:

                    saveAndShowNext();

                    break;
            }
        }
    };

    /**
     * Tap and long press both select the category at that position.
     */
    private final ItemClickListener recyclerListener = new ItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            getCategoryAdapter().select(position);
        }

        @Override
        public void onItemLongClick(View v, int position) {
            getCategoryAdapter().select(position);
        }
    };
}
