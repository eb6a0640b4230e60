/*
 * Binds each message to item_message_center: the date, title and content texts, plus a center link
 * whose visibility depends on the message type. Each bind marks every loaded message as read and
 * sends the whole list to ReadMessagePresenter, with the adapter itself as the callback view.
 * removeData empties the backing list for the delete-all flow.
 */
package com.galrotro.yikao.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.utils.AppUtils;

import io.vov.vitamio.utils.Log;

import java.util.List;

/**
 * 重新封装item中的内容
 */

public class MessageCenterRcvAdapter extends BaseQuickAdapter<MessageBean> implements ReadMessageContact.View{
    /**
     * View type reported for any row that is not a MultiItemEntity.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private Context context;
    public MessageCenterRcvAdapter(Context context) {
        super(context, R.layout.item_message_center, null);
        this.context=context;
    }

    @Override
    protected int getDefItemViewType(int i) {
        // Rows that implement MultiItemEntity supply their own type, and all others share
        // DEFAULT_VIEW_TYPE.
        Object item = mData.get(i);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean data) {
        // Types 20, 30 and 50 hide tv_msg_center. Any other type shows it and clips the content to
        // one line ending in an ellipsis.
        if (data.getType() == 20) {
            TextView tv_msg_center = helper.getView(R.id.tv_msg_center);
            tv_msg_center.setVisibility(View.GONE);
        } else if (data.getType() == 30) {
            TextView tv_msg_center = helper.getView(R.id.tv_msg_center);
            tv_msg_center.setVisibility(View.GONE);
        } else if (data.getType() == 50) {
            TextView tv_msg_center = helper.getView(R.id.tv_msg_center);
            tv_msg_center.setVisibility(View.GONE);
        } else {
            TextView tv_msg_center = helper.getView(R.id.tv_msg_center);
            tv_msg_center.setVisibility(View.VISIBLE);
            TextView tv_msg_content = helper.getView(R.id.tv_msg_content);
            tv_msg_content.setEllipsize(TextUtils.TruncateAt.END);
            tv_msg_content.setSingleLine(true);
        }
        // The pattern gives a 24-hour timestamp down to seconds.
        helper.setText(R.id.tv_msg_date, AppUtils.formatDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_msg_title, data.getTitle());
        helper.setText(R.id.tv_msg_content, data.getContent());
        Log.e("title", data.getTitle());
        // getData returns the adapter's own list, so setting read here changes the rows in place
        // before they are sent.
        List<MessageBean> messages = getData();
        for (MessageBean message : messages) {
            //设置已读
            message.setRead(1);
            message.setAcceptId(message.getAcceptId());


        }
        //提交已读状态
        ReadMessagePresenter readMessagePresenter = new ReadMessagePresenter(context, this);
        readMessagePresenter.getReadMessage(messages);
        // Tapping the center text opens the route named vertify_message whatever the row's type.
        // The text is hidden for types 20, 30 and 50, so only other types show it.
        helper.setOnClickListener(R.id.tv_msg_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                TRouter.go("vertify_message");

            }
        });

    }

    /**
     * Clears the list in place, so the activity's later getData size check sees zero.
     */
    public void removeData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onReadMessageSuccess() {
        Log.e("msgRed", "数据请求成功");
    }
}
