package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/** The UI stand-ins the app's lists, filters and pickers rest on. */
@RunWith(RobolectricTestRunner.class)
public class UiStandInsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void smartRefreshLayoutCallsRefreshAndLoadMoreAndFinishes() {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout, new FrameLayout.LayoutParams(-1, -1));
        List<String> calls = new ArrayList<>();
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("load");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("refresh", "load"), calls);
        // No more data: a further load-more is refused.
        assertTrue(!layout.autoLoadMore());
    }

    @Test
    public void tagFlowLayoutTracksPreselectedAndTappedTags() {
        TagFlowLayout flow = new TagFlowLayout(activity);
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        };
        flow.setAdapter(adapter);
        flow.getAdapter().setSelectedList(new LinkedHashSet<>(Arrays.asList(1)));
        flow.getChildAt(2).performClick();
        assertEquals(new LinkedHashSet<>(Arrays.asList(1, 2)), flow.getSelectedList());
        flow.getChildAt(1).performClick();
        assertEquals(new LinkedHashSet<>(Arrays.asList(2)), flow.getSelectedList());
        assertTrue(((Checkable) flow.getChildAt(2)).isChecked());
    }

    @Test
    public void optionsPickerReturnsTheSelectedIndex() {
        int[] picked = {-1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked[0] = o1).build();
        picker.setPicker(Arrays.asList("x", "y", "z"));
        picker.setSelectOptions(2);
        picker.show();
        picker.returnData();
        assertEquals(2, picked[0]);
    }

    @Test
    public void timePickerKeepsTheDateInsideTheRange() {
        Date[] picked = {null};
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance(), date = Calendar.getInstance();
        start.set(2020, 0, 1);
        end.set(2020, 5, 30);
        date.set(2021, 2, 31);
        new TimePickerBuilder(activity, (d, v) -> picked[0] = d)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(start, end).setDate(date).build().returnData();
        Calendar result = Calendar.getInstance();
        result.setTime(picked[0]);
        assertEquals(2020, result.get(Calendar.YEAR));
        assertEquals(5, result.get(Calendar.MONTH));
    }
}
