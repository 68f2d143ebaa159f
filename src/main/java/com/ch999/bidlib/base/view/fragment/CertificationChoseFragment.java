/*
 * Lets the user choose personal or company certification. Both rows send their clicks to onClick,
 * which asks the hosting CertificationActivity to add a CertificationConfirmFragment for the
 * chosen user type, titled with a face-recognition label. The cast in onClick means a host that is
 * not a CertificationActivity throws a ClassCastException.
 */
package com.ch999.bidlib.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ch999.baseres.BaseFragment;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.activity.CertificationActivity;

public class CertificationChoseFragment extends BaseFragment implements View.OnClickListener {

    public static CertificationChoseFragment newInstance() {
        return new CertificationChoseFragment();
    }


    private LinearLayout llPersonal;
    private LinearLayout llCompany;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView has to be set before findView, which looks up the rows inside it.
        inflateView = inflater.inflate(R.layout.bid_fragment_certificationchose, container, false);
        findView();
        return inflateView;
    }

    @Override
    protected void findView() {
        super.findView();
        llPersonal = inflateView.findViewById(R.id.ll_certification_personal);
        llCompany = inflateView.findViewById(R.id.ll_certification_company);
        // Both rows share this fragment as their listener; onClick tells them apart by view id.
        llPersonal.setOnClickListener(this);
        llCompany.setOnClickListener(this);
    }


    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_certification_personal) {
            ((CertificationActivity)getActivity()).onAddFragment(CertificationConfirmFragment.newInstance(CertificationActivity.USERTYPE_PERSONAL),"人脸识别");
        } else if (id == R.id.ll_certification_company) {
            ((CertificationActivity)getActivity()).onAddFragment(CertificationConfirmFragment.newInstance(CertificationActivity.USERTYPE_COMPANY),"人脸识别");
        }
    }
}
