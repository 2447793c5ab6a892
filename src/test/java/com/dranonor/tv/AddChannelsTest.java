/*
 * Robolectric tests of the channel tools screen, which is reached through the main screen's add
 * button. The auto tab takes channels from pasted clipboard text, checks them and saves the live
 * ones. Other tests cover how its list draws dividers and that the tab returns after the activity
 * is recreated. The manual tab stores a typed channel with the category picked for it. Rows read
 * back through ChannelDao confirm what was saved.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.dranonor.tv.activity.ToolsActivity;
import com.dranonor.tv.adapter.CategoryAdapter;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Status;
import com.dranonor.tv.data.repository.ChannelDao;
import com.dranonor.tv.fragment.ChannelAddAutoFragment;
import com.dranonor.tv.fragment.adapter.BaseFragmentAdapter;
import com.dranonor.tv.view.DividerItemDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

public class AddChannelsTest extends RobolectricBase {

    /**
     * Taps the Channels tab's add button and opens the tools screen it starts.
     */
    private ToolsActivity openTools() throws Exception {
        final Activity main = launch();
        // The condition given to runUntil holds once the add button exists, so the click below has
        // a view to act on.
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.fab) != null;
            }
        });
        main.findViewById(R.id.fab).performClick();
        // The click only records an intent; building an activity from getNextStartedActivity and
        // calling setup takes it through create, start and resume.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return tools;
    }

    private static BaseFragmentAdapter pages(Activity tools) {
        // The pager's adapter hands out each tab's fragment by position.
        return (BaseFragmentAdapter) ((ViewPager) tools.findViewById(R.id.viewPager)).getAdapter();
    }

    private void paste(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip; StorageHelper.getStoragePath returns its first item as text.
        clipboard.setPrimaryClip(ClipData.newPlainText("channels", text));
    }

    private void waitForDialog() throws Exception {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent dialog is checked, so if an action opens none, a dialog
                // already closed in an earlier step ends the wait at once.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    @Test
    public void autoTabPastesChecksAndSavesTheLiveChannels() throws Exception {
        ToolsActivity tools = openTools();
        assertEquals("TV Tools", tools.getTitle().toString());
        Toolbar toolbar = (Toolbar) tools.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_paste));
        // Fragment 0's view is the RecyclerView itself, and its adapter is the list that a paste
        // fills.
        CategoryAdapter<Channel> list = (CategoryAdapter<Channel>) ((RecyclerView) pages(tools).getFragment(0).getView()).getAdapter();

        // Three URLs sit inside prose; the second must be read as ending at m3u8, without the
        // comma that follows it.
        paste("Streams: " + url("/live/1") + " and " + url("/live/2.m3u8") + ", old one " + url("/dead/3") + ".");
        shadowOf(tools).clickMenuItem(R.id.action_paste);
        waitForDialog();
        settle();
        assertEquals(3, list.getItemCount());
        // Rows keep the order their URLs have in the text, so index 1 is the second URL.
        assertEquals(url("/live/2.m3u8"), list.getItems().get(1).getUrl());

        shadowOf(tools).clickMenuItem(R.id.action_check);
        waitForDialog();
        shadowOf(tools).clickMenuItem(R.id.action_save);
        // Checked straight after the click, with no wait, so saving must leave no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<Channel> stored = ChannelDao.getInstance(context).getAllChannels();
        // Of the three, only the two /live/ URLs are stored; /dead/3 is left out.
        assertEquals(2, stored.size());
        for (Channel channel : stored) {
            assertTrue(channel.getUrl().contains("/live/"));
            assertEquals("sports", channel.getCategory());
            assertEquals(Status.NEW, channel.getStatus());
        }
        // The list keeps all three rows after saving: row 0 is marked saved, while the /dead/ row
        // at index 2 is neither saved nor live.
        assertEquals(3, list.getItemCount());
        assertTrue(list.getItems().get(0).isSaved());
        assertFalse(list.getItems().get(2).isSaved() || list.getItems().get(2).isLive());

        paste("nothing to watch here");
        shadowOf(tools).clickMenuItem(R.id.action_paste);
        waitForDialog();
        settle();
        // Pasting text with no URL empties the list instead of keeping the previous three rows.
        assertEquals(0, list.getItemCount());

        // Once this screen is gone, the next one shows its own dialog.
        tools.finish();
        // openTools launches the main screen again and reaches a fresh tools screen through its
        // add button.
        ToolsActivity again = openTools();
        shadowOf(again).clickMenuItem(R.id.action_paste);
        assertSame(again, ShadowDialog.getLatestDialog().getOwnerActivity());
        waitForDialog();
    }

    @Test
    public void autoListDrawsEachDividerInTheSpaceAboveItsRow() throws Exception {
        ToolsActivity tools = openTools();
        RecyclerView rows = (RecyclerView) pages(tools).getFragment(0).getView();
        paste(url("/live/1") + " " + url("/live/2") + " " + url("/live/3"));
        shadowOf(tools).clickMenuItem(R.id.action_paste);
        waitForDialog();
        settle();
        // After onDraw on a blank Canvas with a null state, the divider's bounds are those set for
        // the last row drawn.
        rows.getItemDecorationAt(0).onDraw(new Canvas(), rows, null);
        // The private field is read by its name, divider, so renaming it in DividerItemDecoration
        // breaks this lookup.
        Field divider = DividerItemDecoration.class.getDeclaredField("divider");
        divider.setAccessible(true);
        Rect bounds = ((Drawable) divider.get(rows.getItemDecorationAt(0))).getBounds();
        View last = rows.getChildAt(2);
        assertEquals(rows.getLayoutManager().getDecoratedTop(last), bounds.top);
        // A top at the row's decorated top and a bottom at its view top mean the divider fills
        // exactly the space the decoration adds above the row.
        assertEquals(last.getTop(), bounds.bottom);
    }

    @Test
    public void toolsScreenRebuiltFromSavedStateShowsTheAutoTabAgain() throws Exception {
        // openTools only supplies the intent; a second ToolsActivity is built from it so that its
        // controller can recreate it.
        ActivityController<ToolsActivity> controller = Robolectric.buildActivity(ToolsActivity.class, openTools().getIntent()).setup();
        settle();
        // Tears the activity down and rebuilds it from its saved instance state.
        controller.recreate();
        settle();
        assertTrue(controller.get().toCurrentFragment() instanceof ChannelAddAutoFragment);
        assertNotNull(((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_paste));
    }

    @Test
    public void manualTabStoresTheTypedChannelWithItsCategory() throws Exception {
        ToolsActivity tools = openTools();
        ((TabLayout) tools.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        assertEquals("TV", ((Toolbar) tools.findViewById(R.id.toolbar)).getTitle().toString());

        ((EditText) tools.findViewById(R.id.urlEdit)).setText(" " + url("/live/7") + " ");
        ((EditText) tools.findViewById(R.id.titleEdit)).setText("Seven");
        ((EditText) tools.findViewById(R.id.detailsEdit)).setText("By hand");
        // Position 3 in the category list is the category stored as music.
        tap((RecyclerView) tools.findViewById(R.id.categoryList), 3);
        FloatingActionButton fab = (FloatingActionButton) tools.findViewById(R.id.fab);
        fab.performClick();

        Channel stored = ChannelDao.getInstance(context).getAllChannels().get(0);
        assertEquals(url("/live/7"), stored.getUrl());
        assertEquals("Seven", stored.getTitle());
        assertEquals("By hand", stored.getDetails());
        assertEquals("music", stored.getCategory());
        assertEquals(Status.NEW, stored.getStatus());
        // After a save the fab shows the done-all icon, compared through the resource the drawable
        // was created from.
        assertEquals(R.drawable.ic_done_all_24dp, shadowOf(fab.getDrawable()).getCreatedFromResId());

        ((EditText) tools.findViewById(R.id.urlEdit)).setText(url("/live/8"));
        ((EditText) tools.findViewById(R.id.titleEdit)).setText("  ");
        fab.performClick();
        List<Channel> rows = ChannelDao.getInstance(context).getAllChannels();
        assertEquals(2, rows.size());
        // Relies on index 1 being the channel saved second.
        assertNull(rows.get(1).getTitle());
        assertEquals("By hand", rows.get(1).getDetails());
    }
}
