/*
 * Declares the two sides of the enrollment detail screen: a presenter that loads a specialty by id
 * and batch, and a view that receives the loaded bean.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.SpecialtyDetailBean;

public class EnrollDetailContact {
     interface Presenter extends BasePresenter{
         public void specialtyDetail(String specialtyId,String batch);
     }

    public  interface View extends BaseView{
         public void  onLoadDataSuccess(SpecialtyDetailBean bean);

     }

}
