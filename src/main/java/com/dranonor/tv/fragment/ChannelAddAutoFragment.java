/*
 * Screen for bulk-adding channels. Paste and Check hand an EXTRACT or CHECK task to
 * ChannelTaskQueue, which reports each resulting channel through channelCallback; every channel is
 * posted to the main thread and appended to the list, and a "completed" status closes the progress
 * dialog. Save instead runs inline and stores every live channel under a fixed category. The
 * binding is created in onCreateView and the list configured in onActivityCreated, so adapter
 * lookups work only after both have run.
 */
package com.dranonor.tv.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.R;
import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.adapter.CategoryAdapter;
import com.dranonor.tv.application.Application;
import com.dranonor.tv.touch.ChildAttachListener;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.config.Task;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Status;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.databinding.ChannelAddAutoBinding;
import com.dranonor.tv.manager.ChannelTaskQueue;
import com.dranonor.tv.manager.ProgressDialogHelper;
import com.dranonor.tv.manager.StorageHelper;
import com.dranonor.tv.manager.ChannelCallback;
import com.dranonor.tv.manager.config.ChannelTask;
import com.dranonor.tv.manager.config.ChannelTaskConfig;
import com.dranonor.tv.manager.config.OutFormat;
import com.dranonor.tv.view.DividerItemDecoration;

import java.util.List;

public class ChannelAddAutoFragment extends BaseFragment {

    /**
     * Set in onCreateView; getChannelRecyclerView reads it without a null check, so calling that
     * earlier throws NullPointerException.
     */
    private ChannelAddAutoBinding binding;

    private ChildAttachListener childListener;

    /**
     * Unchecked cast to the CategoryAdapter of Channel installed in initChannelRecyclerView;
     * returns null when the binding has no list.
     */
    final CategoryAdapter<Channel> getChannelAdapter() {
        RecyclerView recyclerView = getChannelRecyclerView();
        return recyclerView == null ? null : (CategoryAdapter<Channel>) recyclerView.getAdapter();
    }

    private RecyclerView getChannelRecyclerView() {
        return binding.channelList;
    }


    private int getLayoutId() {
        return R.layout.fragment_channel_add_auto;
    }


    /**
     * Menu state for the ADD task and this screen's menu resource, published to Application each
     * time the fragment is shown.
     */
    private final MenuConfig<Channel> menuConfig = new MenuConfig<>(Task.ADD, R.menu.menu_fragment_channel_add_auto);

    public static BaseFragment newInstance() {
        return new ChannelAddAutoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Enables the options menu callbacks that deliver the paste, check and save actions to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        ((BaseActivity) getActivity()).getColor();
        initChannelRecyclerView();
    }

    /**
     * Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it can
     * skip re-measuring as channels are appended one by one.
     */
    private void initChannelRecyclerView() {
        if (getChannelRecyclerView() != null) {
            getChannelRecyclerView().setHasFixedSize(true);
            getChannelRecyclerView().addItemDecoration(new DividerItemDecoration(toContext()));
            getChannelRecyclerView().setLayoutManager(new LinearLayoutManager(toContext()));
            getChannelRecyclerView().setAdapter(new CategoryAdapter<Channel>(R.layout.content_channel_add_auto));
        }
    }

    @Override
    public BaseFragment toCurrentFragment() {
        return this;
    }

    @Override
    public boolean toBackPressed() {
        return false;
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }

    @Override
    public void showFragment() {
        super.showFragment();
        Application.setMenu(menuConfig);
    }

    @Override
    public void hideFragment() {
        super.hideFragment();
    }

    /**
     * When the hint turns true, showFragment runs and republishes the menu config; a false hint
     * does nothing extra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showFragment();
        }
    }

    /**
     * Posting moves the adapter change onto the main thread, where RecyclerView adapters must be
     * modified; channels are appended in the order their runnables run.
     */
    final void loadView(final Channel channel) {
        AndroidUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                getChannelAdapter().addItem(channel);
            }
        });
    }

    /**
     * Shared by the extract and check tasks; each call appends its channel to the list through
     * loadView.
     */
    private final ChannelCallback<Channel, String> channelCallback = new ChannelCallback<Channel, String>() {
        @Override
        public void call(Channel channel, String mark) {
            loadView(channel);
        }

        @Override
        public void status(final String status) {
            // Only "completed" closes the dialog opened by the menu action; the constant-first
            // comparison also tolerates a null status.
            if ("completed".equals(status)) {
                ProgressDialogHelper.dismissDialog();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_paste: {
                // Clears earlier results so the list shows only channels from this extraction.
                getChannelAdapter().clearItems();
                ProgressDialogHelper.showDialog((BaseActivity) getActivity(), "Extracting");
                if (StorageHelper.isStorageAvailable(toContext())) {

                }
                // The storage path becomes the String input of an EXTRACT task with Channel
                // output, and the dialog stays up until the task reports completed.
                String input = StorageHelper.getStoragePath(toContext());
                ChannelTaskConfig channelTaskConfig = new ChannelTaskConfig<>(
                        ChannelTask.EXTRACT, OutFormat.MULTIPLE, channelCallback);
                channelTaskConfig.setInputType(String.class).setOutputType(Channel.class).setInput(input);
                ChannelTaskQueue.enqueue(channelTaskConfig);
                break;
            }

            case R.id.action_check: {
                ProgressDialogHelper.showDialog((BaseActivity) getActivity(), "Checking");
                // The channels already in the list become the Channel input of a CHECK task,
                // answered through the same callback.
                List<Channel> input = getChannelAdapter().getItems();
                ChannelTaskConfig channelTaskConfig = new ChannelTaskConfig<>(
                        ChannelTask.CHECK, OutFormat.SINGLE, channelCallback);
                channelTaskConfig.setInputType(Channel.class).setOutputType(Channel.class).setInput(input);
                ChannelTaskQueue.enqueue(channelTaskConfig);
                break;
            }

            // Runs inline without the queue and closes its own dialog. Only channels whose isLive
            // is true are saved, each tagged with the sports category and NEW status. setSaved
            // records what ChannelStore.save returns, so channels that are not live keep their
            // previous values.
            case R.id.action_save: {
                ProgressDialogHelper.showDialog((BaseActivity) getActivity(), "Saving");
                List<Channel> channels = getChannelAdapter().getItems();
                for (Channel channel : channels) {
                    if (channel.isLive()) {
                        channel.setCategory("sports");
                        channel.setStatus(Status.NEW);
                        channel.setSaved(ChannelStore.save(toContext(), channel));
                    }
                }
                ProgressDialogHelper.dismissDialog();
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Contextual action bar callbacks: creation inflates the contextual menu, preparation switches
     * the window to action-mode styling in black, and destruction clears actionMode and restores
     * the window.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_tube_search_contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            WindowUtils.beginActionMode(getActivity());
            WindowUtils.applyColor(getActivity(), MaterialColors.getBlack());
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {

                case R.id.item_add: {
                    break;
                }

                case R.id.item_edit: {
                    // finish ends the mode, which calls onDestroyActionMode and clears actionMode.
                    actionMode.finish();
                    break;
                }

                default:
                    return false;
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            WindowUtils.endActionMode(getActivity());
        }
    };

    /**
     * The contextual action mode in progress, or null once it has been destroyed.
     */
    ActionMode actionMode;

}
