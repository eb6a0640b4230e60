/*
 * Screen that lists the user's messages three per page, with pull-to-refresh, a tap-for-more
 * footer and a delete-all confirmation. initView requests page 1, builds the popup and the
 * adapter, and hooks up refresh. Results come back through onGetMessageSuccess, which either
 * replaces or appends rows and toggles the footer and empty-state views. The footer tap and the
 * refresh callback share requestedPage. onDelMessageSuccess empties the list once the delete
 * request finishes.
 */
package com.galrotro.yikao.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.TestFinishPop;
import com.galrotro.yikao.ui.weight.CustomLinearLayoutManager;
import com.galrotro.yikao.ui.weight.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.vov.vitamio.utils.Log;

import java.util.List;

public class MessageCenterActivity extends BaseActivity implements MessageCenterContact.View, DelMessageContact.View {
    @Bind(R.id.rv_message_center)
    MyRecyclerView rv_message_center;
    @Bind(R.id.ll_message_no)
    LinearLayout ll_message_no;
    @Bind(R.id.tv_msg_more_data)
    TextView tv_msg_more_data;
    @Bind(R.id.tv_msg_less_data)
    TextView tv_msg_less_data;
    @Bind(R.id.ll_no_more)
    LinearLayout ll_no_more;
    @Bind(R.id.srl)
    SmartRefreshLayout srl;

    private MessageCenterRcvAdapter adapter;
    private MessageCenterPresenter messageCenterPresenter;
    private int read;
    private TestFinishPop finishPop;
    /**
     * Last page number requested. It starts at 0, so the first getMsgData call asks for page 1.
     */
    private int requestedPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        getMsgData();

        finishPop = new TestFinishPop(this);
        finishPop.setTip("确定要删除全部信息?");
        // Confirming the popup sends the delete-all request, and the result arrives in
        // onDelMessageSuccess.
        finishPop.setCallback(new TestFinishPop.Callback() {
            @Override
            public void stop() {
                DelMessageCenterPresenter delMessageCenterPresenter = new DelMessageCenterPresenter(MessageCenterActivity.this, MessageCenterActivity.this);
                delMessageCenterPresenter.getMessageDel();
            }
        });
        //设置layoutManager
        rv_message_center.setLayoutManager(new CustomLinearLayoutManager(this));

        //初始化适配器
        adapter = new MessageCenterRcvAdapter(this);

        rv_message_center.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so onGetMessageSuccess replaces the adapter's
                // rows. A later footer tap then asks for page 2.
                requestedPage = 1;
                messageCenterPresenter.getMessage(requestedPage,3);
            }
        });
        srl.setEnableLoadmore(false);
    }

    /**
     * Builds a new presenter and requests the next page of three: the first call asks for page 1,
     * and each footer tap after it asks for the next page, e.g. 1, then 2, then 3. It also sets
     * the presenter field that the refresh listener reuses, so it must run before any refresh.
     */
    private void getMsgData() {
        messageCenterPresenter = new MessageCenterPresenter(this, this);
        //发送请求
        ++requestedPage;
        messageCenterPresenter.getMessage(requestedPage,3);
    }

    @OnClick({R.id.iv_msg_back, R.id.iv_msg_del, R.id.tv_msg_more_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_more_data:
                getMsgData();
                break;
            case R.id.iv_msg_back:
                finish();
                break;
            case R.id.iv_msg_del:

                finishPop.showPopupWindow(view);
                break;
        }
    }

    @Override
    public void onGetMessageSuccess(List<MessageBean> messages, int currentPage) {
        srl.finishRefresh();
        srl.finishLoadmore();
        Log.e("bean", messages.size());
        if (messages.size() != 0) {
            // Page 1 replaces the rows, so a refresh after paging does not duplicate them. Any
            // other page is appended.
            if (currentPage == 1) {
                adapter.setNewData(messages);
            } else {
                adapter.addData(messages);
            }
            // A page shorter than the page size of 3 is taken as the last one. For example, 2 rows
            // hide the more-data footer and show the no-more marker, while 3 rows keep the footer.
            if (messages.size() < 3) {
                ll_no_more.setVisibility(View.VISIBLE);
                tv_msg_more_data.setVisibility(View.GONE);
            } else {
                ll_no_more.setVisibility(View.GONE);
                tv_msg_more_data.setVisibility(View.VISIBLE);
            }
        } else {
            tv_msg_more_data.setVisibility(View.GONE);
            ll_no_more.setVisibility(View.VISIBLE);
        }
        // The empty-state view follows the adapter's total rows, not this page. An empty later
        // page still leaves the earlier rows showing.
        if (adapter.getData().size() == 0) {
            ll_message_no.setVisibility(View.VISIBLE);
        } else {
            ll_message_no.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelMessageSuccess() {
        // removeData clears the adapter's list in place, so the empty-state view is shown directly
        // here rather than through onGetMessageSuccess.
        adapter.removeData();
        ll_message_no.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
