/*
 * Shows the stored channels in a two-column grid and keeps them current through two background
 * queues. A tap opens a channel in PlayActivity, and a long press or the button opens
 * ToolsActivity. onStart loads every channel from ChannelDao into the adapter and then asks for a
 * cloud sync. loadView then enqueues a per-channel check for each channel that is due. Both queues
 * and AuthManager report to the shared channelCallback, which shows the results, stops the refresh
 * spinner and reloads the list. Adapter changes are posted 250 ms later on the main handler and
 * are skipped if the view is gone by then.
 */
package com.dranonor.tv.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.R;
import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.activity.PlayActivity;
import com.dranonor.tv.activity.ToolsActivity;
import com.dranonor.tv.adapter.ItemAdapter;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.config.Task;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.data.model.Base;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.data.repository.ChannelDao;
import com.dranonor.tv.databinding.FragmentChannelHomeBinding;
import com.dranonor.tv.manager.AuthManager;
import com.dranonor.tv.manager.ChannelTaskQueue;
import com.dranonor.tv.manager.CloudTaskQueue;
import com.dranonor.tv.manager.ProgressDialogHelper;
import com.dranonor.tv.manager.ChannelCallback;
import com.dranonor.tv.manager.config.ChannelTask;
import com.dranonor.tv.manager.config.ChannelTaskConfig;
import com.dranonor.tv.manager.config.CloudTask;
import com.dranonor.tv.manager.config.CloudTaskConfig;
import com.dranonor.tv.manager.config.OutFormat;
import com.dranonor.tv.touch.ChannelCategoryHandler;
import com.dranonor.tv.touch.ChildAttachListener;
import com.dranonor.tv.touch.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelHomeFragment extends BaseFragment {

    private final MenuConfig<Channel> menuConfig = new MenuConfig<>(Task.ADD, R.menu.menu_fragment_channel_home);
    /**
     * Single callback handed to ChannelTaskQueue, CloudTaskQueue and AuthManager. call receives a
     * channel with a mark naming how it arrived, and status receives a state string. Each
     * comparison puts the literal first, so a null mark or status matches no branch instead of
     * throwing.
     */
    private final ChannelCallback<Channel, String> channelCallback = new ChannelCallback<Channel, String>() {
        @Override
        public void call(Channel channel, String mark) {
            // Any result stops the spinner first, even one whose mark matches neither branch
            // below.
            stopSwipeRefresh();

            if ("take".equals(mark)) {
                // A channel taken from the cloud updates its existing grid entry after the delay,
                // and is then checked at once, but only if its refresh is due.
                forceLoadView(channel);
                checkChannel(channel);
            }

            if ("check".equals(mark)) {
                // Recording the refresh with ChannelTaskQueue, whose isRefreshDue gates
                // checkChannel, comes before the checked channel is shown or added.
                ChannelTaskQueue.markRefreshed(toContext(), channel);
                loadView(channel);
            }
        }

        @Override
        public void status(String status) {
            // Without a network the spinner stops and a toast is shown, but the list is not
            // reloaded.
            if ("no_network".equals(status)) {
                stopSwipeRefresh();
                AndroidUtils.showToast(toContext(), "No Network");
            }

            // Both states reload the whole list from the database, which also queues checks for
            // any channels that are due.
            if ("done".equals(status) || "update".equals(status)) {
                stopSwipeRefresh();
                loadView();
            }

            if ("completed".equals(status)) {
                // Only the progress dialog is closed here, and the spinner is left as it is.
                ProgressDialogHelper.dismissDialog();
            }

            // AuthManager.authenticate is given this callback, so a successful login comes back here
            // and retries the sync with the spinner shown.
            if ("auth_success".equals(status)) {
                toSync(true);
            }

        }
    };
    private FragmentChannelHomeBinding binding;
    private ChannelCategoryHandler recyclerViewItemClickListener;
    private ChildAttachListener childListener;

    public static ChannelHomeFragment newInstance() {
        return new ChannelHomeFragment();
    }

    /**
     * Enqueues a persisted CHECK task whose input is a one-element list holding the channel, with
     * its result going to channelCallback. When the channel is not yet due, nothing is queued.
     */
    final void checkChannel(Channel channel) {
        if (ChannelTaskQueue.isRefreshDue(toContext(), channel)) {
            List<Channel> channels = new ArrayList<>();
            channels.add(channel);
            ChannelTaskConfig taskConfig = new ChannelTaskConfig<>(ChannelTask.CHECK, OutFormat.SINGLE, channelCallback);
            taskConfig.setInputType(Channel.class)
                    .setOutputType(Channel.class)
                    .setInput(channels).setPersist(true);
            ChannelTaskQueue.enqueue(taskConfig);
        }
    }

    /**
     * Each channel becomes its own task, so three due channels give three queued tasks of one
     * channel each.
     */
    final void checkChannels(List<Channel> channels) {
        for (Channel channel : channels) {
            checkChannel(channel);
        }
    }

    /**
     * Only updates an entry the adapter already holds and never adds one. The adapter is looked up
     * when the runnable runs, so a view destroyed during the 250 ms means nothing happens.
     */
    final void forceLoadView(final Channel channel) {
        AndroidUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAdapter<Channel> adapter = getChannelAdapter();
                if (adapter != null) {
                    adapter.update(channel);
                }
            }
        }, 250L);
    }

    /**
     * Returns null when the fragment has no view. The unchecked cast relies on initRecyclerView
     * having installed an ItemAdapter.
     */
    final ItemAdapter<Channel> getChannelAdapter() {
        RecyclerView recyclerView = getRecyclerView();
        return recyclerView != null ? (ItemAdapter<Channel>) recyclerView.getAdapter() : null;
    }

    /**
     * Created once and cached. Both handlers are empty, so child clicks and long clicks inside an
     * item do nothing.
     */
    private ChildAttachListener getChildListener() {
        if (childListener != null) {
            return childListener;
        }

        childListener = new ChildAttachListener() {
            @Override
            public void onChildItemClick(View view, int position) {
            }

            public void onChildItemLongClick(View view, int position) {

            }
        };

        return childListener;
    }

    /**
     * binding is assigned only in onCreateView, so this must not be called before the view is
     * created.
     */
    private FloatingActionButton getFabButton() {
        return binding.fab;
    }

    private int getLayoutId() {
        return R.layout.fragment_channel_home;
    }

    /**
     * Built once on first call with the RecyclerView that exists at that moment, so that first
     * call has to come after the view exists, as it does from initRecyclerView.
     */
    private ChannelCategoryHandler getRecyclerListener() {
        if (recyclerViewItemClickListener != null) {
            return recyclerViewItemClickListener;
        }

        recyclerViewItemClickListener = new ChannelCategoryHandler(toContext(), getRecyclerView(), new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ItemAdapter<Channel> adapter = getChannelAdapter();
                if (adapter != null) {
                    // The channel is nested two levels deep: it goes into a Bundle keyed by Base's
                    // class name, and that Bundle goes into the intent keyed by Bundle's class
                    // name.
                    Channel channel = adapter.getItem(position);
                    Intent intent = new Intent(view.getContext(), PlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(Base.class.getName(), channel);
                    intent.putExtra(Bundle.class.getName(), bundle);
                    startActivity(intent);
                }
            }

            /**
             * Opens the editor on the pressed channel and the ones after it on the grid.
             */
            @Override
            public void onItemLongClick(View view, int position) {
                ItemAdapter<Channel> adapter = getChannelAdapter();
                if (adapter != null) {
                    List<Channel> channels = new ArrayList<>();
                    // Example: with 5 items and a long press on position 2, items 2, 3 and 4 are
                    // placed in the EDIT config, in grid order.
                    for (int i = position; i < adapter.getItemCount(); i++) {
                        channels.add(adapter.getItem(i));
                    }
                    Config<Channel> config = new Config<>(Task.EDIT, Channel.class).setItems(channels);
                    Intent intent = new Intent(view.getContext(), ToolsActivity.class);
                    intent.putExtra(Config.class.getName(), config);
                    startActivity(intent);
                }
            }
        });

        return recyclerViewItemClickListener;
    }

    /**
     * Looked up by id on every call, so it returns null before onCreateView returns and after the
     * view is destroyed.
     */
    private RecyclerView getRecyclerView() {
        View view = getView();
        return view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerView);
    }

    private SwipeRefreshLayout getSwipeRefreshLayout() {
        View view = getView();
        return view == null ? null : (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(toContext(), 2));
            recyclerView.setAdapter(new ItemAdapter<Channel>(R.layout.content_item_channel_home));

            // The same cached handler is given the child listener, registered for item touches and
            // passed to the adapter. getChannelAdapter cannot be null here because the adapter was
            // set just above.
            getRecyclerListener().setChildListener(getChildListener());
            recyclerView.addOnItemTouchListener(getRecyclerListener());
            getChannelAdapter().setTouchListener(getRecyclerListener());
        }
    }

    private void initView() {
        // Assumes the host activity is a BaseActivity. Its colour supplies the primary tint and
        // the dark ripple for the button.
        Color color = ((BaseActivity) getActivity()).getColor();

        initRecyclerView();

        FloatingActionButton button = getFabButton();
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(getActivity(), color.getColorPrimaryId())));
            button.setRippleColor(MaterialColors.getColor(getActivity(), color.getColorPrimaryDarkId()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button sends an ADD config with no items to ToolsActivity.
                    Config<Channel> config = new Config<>(Task.ADD, Channel.class);
                    Intent intent = new Intent(v.getContext(), ToolsActivity.class);
                    intent.putExtra(Config.class.getName(), config);
                    startActivity(intent);
                }
            });
        }

        SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull passes false because SwipeRefreshLayout already shows its own spinner
                    // while it is being pulled.
                    toSync(false);
                }
            });
        }
    }

    /**
     * Reads all channels from ChannelDao on the main thread 250 ms after the call, hands them to
     * the adapter, then checks each one. A null or empty result adds nothing and checks nothing.
     */
    final void loadView() {
        AndroidUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAdapter<Channel> adapter = getChannelAdapter();
                if (adapter != null) {
                    List<Channel> channels = ChannelDao.getInstance(toContext()).getAllChannels();
                    if (channels != null && !channels.isEmpty()) {
                        adapter.addAll(channels);
                        checkChannels(channels);
                    }
                }
            }
        }, 250L);
    }

    final void loadView(final Channel channel) {
        AndroidUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAdapter<Channel> adapter = getChannelAdapter();
                if (adapter != null) {
                    // A channel reported live is only updated in place. Any other channel is added
                    // and then updated.
                    if (channel.isLive()) {
                        adapter.update(channel);
                    } else {
                        adapter.add(channel);
                        adapter.update(channel);
                    }
                }
            }
        }, 250L);
    }

    /**
     * The spinner change is posted on the layout with the same 250 ms delay as the adapter
     * updates.
     */
    private void startSwipeRefresh() {
        final SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(true);
                        }
                    }, 250L);
        }
    }

    /**
     * Posted with the same 250 ms delay, so a stop requested right after a start is queued behind
     * it.
     */
    final void stopSwipeRefresh() {
        final SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);
                        }
                    }, 250L);
        }
    }

    /**
     * A sync runs only when authenticate returns false and the cloud refresh interval has elapsed.
     * Otherwise the call does nothing.
     */
    final void toSync(boolean showRefreshLoading) {
        // If authenticate returns true, nothing runs here, and the later auth_success status calls
        // back in. The refresh is marked when the task is enqueued rather than when it returns, so
        // the interval starts even if the task later fails.
        if (!AuthManager.authenticate((BaseActivity) getActivity(), channelCallback)
                && CloudTaskQueue.isRefreshDue(toContext())) {
            if (showRefreshLoading) {
                startSwipeRefresh();
            }
            CloudTaskConfig taskConfig = new CloudTaskConfig<>(CloudTask.TAKE, OutFormat.SINGLE, channelCallback);
            taskConfig.setInputType(Channel.class)
                    .setOutputType(Channel.class);
            CloudTaskQueue.enqueue(taskConfig);
            CloudTaskQueue.markRefreshed(toContext());
        }
    }

    @Override
    public boolean toBackPressed() {
        // Returns false, so this fragment never consumes a back press.
        return false;
    }

    @Override
    public BaseFragment toCurrentFragment() {
        return this;
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits for onActivityCreated because it needs both the inflated view and the
        // BaseActivity colour.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Inflated with attachToRoot false, so the returned root is attached by the fragment
        // machinery and not by this call.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every onStart reloads the list and tries a sync with the spinner shown, which the
        // refresh interval limits.
        loadView();
        toSync(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // showFragment runs only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            showFragment();
        }
    }

    @Override
    public void showFragment() {
        super.showFragment();
    }
}
