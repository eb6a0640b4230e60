package com.galrotro.yikao.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrotro.yikao.MainActivity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeShowsTheServersNoticesBriefsAndSpecialties() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView notices = main.findViewById(R.id.rv);
        final RecyclerView briefs = main.findViewById(R.id.rv_latest_brief);
        final RecyclerView majors = main.findViewById(R.id.rv_major);
        ServerRule.waitFor(() -> notices.getAdapter().getItemCount() == 3 && briefs.getAdapter().getItemCount() == 3
                && majors.getAdapter().getItemCount() == 3);
        assertEquals("2027年艺术类专业考试报名公告", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("模拟考试已开放", ((TextView) briefs.getChildAt(0).findViewById(R.id.tv_brief_content)).getText().toString());
        assertEquals("播音与主持", ((TextView) majors.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    }
}
