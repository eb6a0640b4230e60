/*
 * Loads home-screen data through two repositories and passes the results to the view. information
 * asks for one page of notices of a given type, shows progress around the request and hands back
 * the rows with their page number. specialtyList asks for the specialty list with no parameters,
 * shows no progress and only reports success.
 */
package com.galrotro.yikao.home;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.data.EnrollDataSource;
import com.galrotro.yikao.data.EnrollRepository;
import com.galrotro.yikao.data.MessageDataSource;
import com.galrotro.yikao.data.MessageRepository;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BaseImlPresenter implements HomeContact.Presenter {

	public static final String TAG = "MessageDetailPresenter";
	public MessageDataSource mDataSource;
	public HomeContact.View mView;
	public EnrollDataSource mEnrollDataSource;

	public HomePresenter(Context context, HomeContact.View view) {
		mDataSource = new MessageRepository(context);
		mEnrollDataSource = new EnrollRepository(context);
		mView = view;
	}

	@Override
	public void information(String type, final int currentPage) {
		// Page size is fixed at 3; currentPage is passed back in onLoadDataSuccess so the view
		// knows which page the rows belong to.
		Map<String, Object> params = getOnlyPageSizeMap(3, currentPage);
		params.put("type", type);
		mView.showProgress();
		mDataSource.information(params, new MessageDataSource.DataRequestListener<NoticeBean>() {
			@Override
			public void onComplete(NoticeBean entity) {
				mView.dismissProgress();
				mView.onLoadDataSuccess(entity.getRows(), currentPage);
			}

			@Override
			public void onFail() {
				// On failure only the progress is hidden; the view gets no failure callback and
				// keeps its current rows.
				mView.dismissProgress();
			}
		});
	}

	@Override
	public void specialtyList() {
		Map<String, Object> params = new HashMap<>();
		mEnrollDataSource.specialtyList(params, new EnrollDataSource.DataRequestListener<SpecialtyBean>() {
			@Override
			public void onComplete(SpecialtyBean entity) {
				mView.onLoadListSuccess(entity.getRows());
			}

			@Override
			public void onFail() {

			}
		});
	}
}
