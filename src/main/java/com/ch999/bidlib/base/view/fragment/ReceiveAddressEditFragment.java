/*
 * Runs a form for creating or editing a delivery address: receiver name, phone, region, street,
 * detail address and a default switch. findView binds the views and calls setUp, which loads the
 * cached user info that the phone watcher and its suggestion popup read. setEditAddressInfo fills
 * the form and attaches a detail-address watcher that requests suggestions into an inline list.
 * Picking a suggestion resolves its street. The region comes from a city dialog or a map screen
 * result, and the street comes from a picker. Saving runs onSaveAddress's checks and, only if they
 * pass, hands the collected fields to the delegate.
 */
package com.ch999.bidlib.base.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.ch999.baseres.BaseFragment;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.activity.MapSearchActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.ContactsUtil;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidbase.view.SelectCityView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.DetailAddressHintAdapter;
import com.ch999.bidlib.base.adapter.LIstViewDialogAdapter;
import com.ch999.bidlib.base.bean.AddrData;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.StreetData;
import com.ch999.bidlib.base.bean.StreetDataForLoc;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.commonModel.CitySelData;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.util.SoftKeyboardHelper;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.NoRulelessResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
*       收货地址编辑       
*/
public class ReceiveAddressEditFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Argument key read in onCreateView; when false, the region field is disabled and the
     * detail-address field is enabled only while the region text is non-empty.
     */
    public static final String PARAM_KEY_DETAIL_ADDRESS_MODIFY = "detail_address_modify";
    /**
     * Region text from the last map result (or from the edited address); cleared at the end of
     * every save attempt.
     */
    private String name;
    /**
     * Detail text from the last map result, the edited address or autoInfo; also cleared after
     * every save attempt.
     */
    private String house_number;//获取到的收货地址字段
    private AutoCompleteTextView user_address;//详细地址
    private TextView user_area;//所在地区
    private LinearLayout mPerson;
    private ImageView mIvNameCancel, mIvPhoneCancel, mIvAddrCancel;
    private TextView right;//地图
    private ReceiveAddressEditFragmentDelegate mDelegate = null;
    private     View                                       mView;
    private     EditText                                   user_name, user_phone;
    private     RelativeLayout                             relate_check, relate_street;
    private     SwitchButton                               mSwithchButton;
    private     Button                                     mBtnSave;
    private LinearLayout mLLSelectContact;  // 通讯录联系人单独处理
    private LIstViewDialogAdapter lIstViewDialogAdapter;
    private MDCoustomDialog mDialog;
    /**
     * Pieces of a contact number split around "+86"; only the part after the prefix is kept.
     */
    private String[] mPhone;
    // 地区编号
    private int          mCityId   = 0;
    /**
     * Id of the address being edited, 0 for a new one; passed unchanged to the delegate on save.
     */
    private int addrrId = 0;
    private boolean      mIsDefault= false;
    private PopupWindow                                     phoneNumPopup;
    private String         mName;
    private String door_number;
    /**
     * Built during save from the region, street and detail parts; onSaveAddress first loads it
     * with the raw region text for its emptiness check.
     */
    private String                                             door_addr;         // 省市区
    private String mMobile;
    private List<String> phoneList = new ArrayList<>();
    private List<String> mPhoneList = new ArrayList<>();
    /**
     * Outcome of the last onSaveAddress run; onSaveBtnClicked calls the delegate only when it is
     * true.
     */
    private boolean isTrue = false;
    /**
     * Tracks whether the detail-address field has focus so the keyboard observer knows when to
     * hide the person block.
     */
    private boolean isFocus = false;
    /**
     * While true, suggestion responses are dropped; resetTips and map results set it, and deleting
     * detail text or emptying the field clears it.
     */
    private boolean isSeleted = false;
    /**
     * Set by every map-screen result, whatever its result code.
     */
    private boolean      isMapSelected  = false;
    /**
     * True when an existing address is loaded (or autoInfo sees a city id above 100000); it makes
     * save ask for confirmation and lets the street picker preselect the current street.
     */
    private boolean isEidt  = false;

    /**
     * The chosen suggestion or map point; while it is non-null, each non-empty edit of the detail
     * text re-requests its street 100 ms later. onPause, reset and an empty field clear it.
     */
    private AddrData              mSelAddr;
    private String                mLat;
    private String                mLng;
    private TextView              mStreet;
    private LinearLayout          mStreetArea;
    private String mCityName = "";
    private RecyclerView          mStreetContent;
    /**
     * Streets from the last reqeustAllStreet call, with the 999999 "自动匹配" entry prepended by
     * showStreetDialog; picker row indexes map straight into this list.
     */
    private List<StreetData> dataList;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Row the street picker opens on; it is updated only when a street name match is found,
     * otherwise it keeps its previous value (0 at start).
     */
    private int mCurrentIndex = 0;
    private String door_street;
    /**
     * 999999 is the id this code pairs with the "自动匹配" street entry.
     */
    private int    door_street_id;
    private DataControl mDataControl;
    private ArrayList<CitySelData> mCitySelDatas;
    private NewUserInfo mUserInfo;
    private boolean canDetailAddressModify;
    /**
     * Address being edited, or null for a new one; the suggestion watcher does not query while it
     * is null.
     */
    private AddressBean mEditAddressInfo = null;

    @Override
    public void refreshView() {

    }

    /**
     * Public hook that drops the chosen suggestion, so no pending street lookup fires, and closes
     * the phone popup.
     */
    public void reset() {
        this.mSelAddr = null;
        //关闭手机下拉列表
        dismissPhoneNumPopup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.bid_fragment_new_address, null);

        // getArguments() must be non-null here; a bundle without the key yields false, which locks
        // the region field.
        canDetailAddressModify = getArguments().getBoolean(PARAM_KEY_DETAIL_ADDRESS_MODIFY);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding views here, after inflation, is what lets setUp and the watchers reach the
        // fields through mView.
        findView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing without animation keeps the picker from outliving the view whose fields its
        // callback writes.
        if (mOptionsPickerView != null && mOptionsPickerView.isShowing()) {
            mOptionsPickerView.dismissImmediately();
        }
    }

    @Override
    public void findView() {

        user_name = (EditText) (mView.findViewById(R.id.user_name));
        user_phone = (EditText) (mView.findViewById(R.id.user_phone));
        mLLSelectContact = mView.findViewById(R.id.layout_select_contact);
        mPerson = (LinearLayout)mView.findViewById(R.id.person);
        user_address = (AutoCompleteTextView) (mView.findViewById(R.id.user_address));
        user_area = (TextView) (mView.findViewById(R.id.user_area));
        mStreetContent = (RecyclerView) mView.findViewById(R.id.street_content);
        mStreetArea = (LinearLayout) mView.findViewById(R.id.street_area);
        mStreet = (TextView) mView.findViewById(R.id.user_street);
        relate_check = (RelativeLayout) (mView.findViewById(R.id.relate_check));
        relate_street = (RelativeLayout) (mView.findViewById(R.id.relate_street));
        mSwithchButton = (SwitchButton) (mView.findViewById(R.id.delivery_adress_edit_default_switch));
        right = (TextView) (mView.findViewById(R.id.right));
        mBtnSave = (Button)mView.findViewById(R.id.btn_save);
        mBtnSave.setOnClickListener(this);

        setUp();

        mIvNameCancel = mView.findViewById(R.id.iv_cancle_name);
        mIvNameCancel.setOnClickListener(this);
        mIvPhoneCancel = mView.findViewById(R.id.iv_cancle_phone);
        mIvPhoneCancel.setOnClickListener(this);
        mIvAddrCancel = mView.findViewById(R.id.iv_cancle_addr);
        mIvAddrCancel.setOnClickListener(this);
        mView.findViewById(R.id.right).setOnClickListener(this);
        // Only the phone watcher passes true, so only that field drives the suggestion popup.
        initEditWatcher(user_name, mIvNameCancel,false);
        initEditWatcher(user_phone, mIvPhoneCancel,true);
        initEditWatcher(user_address, mIvAddrCancel,false);
    }

    /**
     * Builds the popup once and reuses it on later calls. It returns without building when the
     * cached user name is empty or the phone field is not laid out yet (width 0), so a later call
     * tries again. Example: a 500 px wide field gives a 300 px by 35 dp popup.
     */
    private void showPhoneNumPopup() {
        if (phoneNumPopup == null) {
            String userName = this.mUserInfo.getUserName();
            if (TextUtils.isEmpty(userName)) {
                return;
            }
            TextView view = new TextView(context);
            view.setBackgroundColor(Color.parseColor("#F8F8F8"));
            view.setTextColor(ContextCompat.getColor(context, R.color.dark));
            view.setTextSize(13f);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(userName);
            // -1 is MATCH_PARENT, so the text fills the popup window.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            view.setPadding(UITools.dip2px(context, 5.0f), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            // Tapping the suggestion copies the cached user name into the phone field and closes
            // the popup.
            view.setOnClickListener(v -> {
                user_phone.setText(userName);
                dismissPhoneNumPopup();
            });
            float popupWidth = user_phone.getWidth() * 0.6F;
            if (popupWidth == 0) {
                return;
            }
            phoneNumPopup = new PopupWindow(view, (int) popupWidth, UITools.dip2px(context, 35));
            phoneNumPopup.setOutsideTouchable(false);
            phoneNumPopup.setTouchable(true);
            phoneNumPopup.setBackgroundDrawable(new ColorDrawable());
        }
        // Anchored under the phone field each time, reusing the same window.
        phoneNumPopup.showAsDropDown(user_phone);
    }

    private void dismissPhoneNumPopup() {
        if (phoneNumPopup != null) {
            phoneNumPopup.dismiss();
        }
    }

    /**
     * The cancel icon shows only while the field is focused and non-empty. For the phone field,
     * focus with fewer than 11 characters opens the popup, and each edit closes it at exactly 11
     * characters or opens it while the text is a prefix of the cached user name. Example: for a
     * cached "138…", typing "13" shows it and "14" hides it.
     */
    private void initEditWatcher(EditText editText, ImageView cancel, boolean bTogglePhoneNumPopup) {
        // Captured once when the listener is set up; requires mUserInfo to be non-null at that
        // point.
        String userMobile = mUserInfo.getUserName();
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            cancel.setVisibility((hasFocus && !Tools.isEmpty(editText.getText().toString())) ? View.VISIBLE : View.GONE);
            if (bTogglePhoneNumPopup) {
                if (hasFocus && editText.getText().toString().length() < 11) {
                    showPhoneNumPopup();
                } else {
                    dismissPhoneNumPopup();
                }
            }

        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requiring focus keeps text set from code (such as loading an address) from
                // revealing the icon on an unfocused field.
                if (!TextUtils.isEmpty(s.toString()) && editText.isFocused()) {
                    cancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    cancel.setVisibility(View.GONE);
                }
                // An empty user name stops here; otherwise clearing the field reopens the popup,
                // because an empty string is a prefix of any string.
                if (!bTogglePhoneNumPopup || TextUtils.isEmpty(userMobile)) {
                    return;
                }

                if (s.toString().length() == 11) {
                    dismissPhoneNumPopup();
                } else if (userMobile.startsWith(s.toString())) {
                    showPhoneNumPopup();
                } else {
                    dismissPhoneNumPopup();
                }
            }
        });
    }

    /**
     * Also called again from updateBaseInfo when a new address is started, which re-reads the
     * cache, makes a new DataControl and attaches these listeners once more.
     */
    @Override
    public void setUp() {
        mDataControl = new DataControl();
        // mUserInfo is read by initEditWatcher and showPhoneNumPopup, so this line has to run
        // before them.
        mUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");


        user_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        mSwithchButton.setChecked(false);
        mLLSelectContact.setOnClickListener(this);
        relate_check.setOnClickListener(this);
        right.setOnClickListener(this);
        relate_street.setOnClickListener(this);
        mSwithchButton.setOnClickListener(this);

        // When detail modification is not allowed, the region field is disabled and the detail
        // field's enabled state follows the region text.
        if (!canDetailAddressModify) {
            user_area.setEnabled(false);

            editTextListener(user_area);
        }

        user_address.setOnFocusChangeListener((v, hasFocus) -> isFocus = hasFocus);

        SoftKeyboardHelper helper = new SoftKeyboardHelper();
        // Hides the person block only while the keyboard is up and the detail field has focus,
        // leaving room for the suggestion list; any other state shows it again.
        helper.observeSoftKeyboard(getActivity(), (int softKeybardHeight, boolean visible) -> {
            if (visible && isFocus) {
                mPerson.setVisibility(View.GONE);
            } else {
                mPerson.setVisibility(View.VISIBLE);
            }
        });

        LinearLayoutManager addrLayoutManger = new LinearLayoutManager(context);

        addrLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mStreetContent.setLayoutManager(addrLayoutManger);

        // Touching any of these fields collapses the suggestion list.
        initViewTouchListener(user_name);
        initViewTouchListener(user_phone);
        initViewTouchListener(user_area);
        initViewTouchListener(mStreet);
    }

    private void initViewTouchListener(View view) {
        view.setOnTouchListener((v, event) -> {
            mStreetContent.setVisibility(View.GONE);
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0));
            // Returning false lets the touch carry on to normal handling such as focus and cursor
            // placement.
            return false;
        });
    }

    /**
     * Each edit that differs from the stored detail schedules a suggestion query 20 ms later. An
     * edit that removes characters re-enables the list, an empty field resets the state, and a
     * non-empty edit re-resolves the street of the chosen suggestion 100 ms later.
     */
    private void initAddrWatcher() {
        user_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no address loaded, no suggestion query is made, although afterTextChanged
                // below still runs.
                if (mEditAddressInfo == null) {
                    return;
                }

                // Text equal to the saved detail, such as the value restored by updateBaseInfo,
                // does not trigger a query.
                if (!s.toString().equals(mEditAddressInfo.getAddressDetail())) {
                    user_address.postDelayed(() -> getAddrTips(s.toString()), 20);
                }
                // before counts characters replaced by this edit: deleting one character gives 1
                // and lets responses show again, while a pure insertion gives 0 and leaves the
                // flag as it was.
                if (before != 0) {
                    isSeleted = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    resetTips();
                    isSeleted = false;
                    mSelAddr = null;
                } else {
                    // The runnable reads mSelAddr when it runs, so a selection made or cleared
                    // within 100 ms is what it sees.
                    user_address.postDelayed(() -> {
                        if (mSelAddr != null) {
                            getStreetFromAddr(mSelAddr, false);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Asks the server which street the given address lies in. On success it fills the street, sets
     * the auto-match id 999999, takes the city id from the response and restores the region text
     * from mCityName. Only with bAutoFill does it also rewrite the detail field through autoInfo.
     * Errors leave the form untouched.
     */
    private void getStreetFromAddr(AddrData addrData, boolean bAutoFill) {
        if (addrData == null) {
            return;
        }
        mDataControl.reqeustStreet(context, addrData, new ResultCallback<StreetDataForLoc>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object obj, String msg, String extra, int id) {
                StreetDataForLoc streetData = (StreetDataForLoc) obj;
                mStreet.setText(streetData.getStreetName());
                door_street = streetData.getStreetName();
                door_street_id = 999999;
                mCityId = streetData.getCityId();
                user_area.setText(mCityName);
                if (bAutoFill) {
                    autoInfo(streetData);
                }
            }
        });
    }

    /**
     * Copies the located detail address and street into the form and marks the form as an edit
     * when the city id is above 100000.
     */
    private void autoInfo(StreetDataForLoc streetData) {
        mCityId = streetData.getCityId();
        user_address.setText(streetData.getFormatted_addresses());
        user_area.setText(mCityName);
        // Read back after setText so the stored value is the trimmed field text.
        house_number = user_address.getText().toString().trim();
        mStreet.setText(streetData.getStreetName());
        door_street = streetData.getStreetName();
        if (streetData.getCityId() > 100000) {
            isEidt = true;
        }
    }

    /**
     * Requests suggestions for the typed text within mCityId. Cached and fresh responses render
     * the same way: the list height is 60 dp per row, capped at five rows. Example: 3 results give
     * 180 dp and 8 give 300 dp. An error hides the list.
     */
    private void getAddrTips(String addr) {
        mDataControl.reqeustAddr(context, mCityId, addr, new ResultCallback<List<AddrData>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                resetTips();
            }

            @Override
            public void onCache(Object obj, int id) {
                super.onCache(obj, id);
                if (isSeleted) { // 手动选择地址后，不再进行地址请求后的下拉处理
                    return;
                }
                List<AddrData> addrDataList = (List<AddrData>) obj;
                List<String> titleDatas = new ArrayList<>();
                mStreetContent.setVisibility(View.VISIBLE);
                DetailAddressHintAdapter temp = new DetailAddressHintAdapter(context, addrDataList, addr);
                mStreetContent.setAdapter(temp);
                // The listener keeps this response's list, so a tapped position indexes the same
                // data the adapter shows.
                temp.setOnItemClickListener(new AddrClickLinstener(addrDataList));
                if (addrDataList.size() >= 5) {
                    mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UITools.dip2px(context, 60) * 5));

                } else {
                    mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UITools.dip2px(context, 60) * addrDataList.size()));

                }
            }

            @Override
            public void onSucc(Object obj, String msg, String extra, int id) {
                if (isSeleted) { // 手动选择地址后，不再进行地址请求后的下拉处理
                    return;
                }
                List<AddrData> addrDataList = (List<AddrData>) obj;
                List<String> titleDatas = new ArrayList<>();
                mStreetContent.setVisibility(View.VISIBLE);
                DetailAddressHintAdapter temp = new DetailAddressHintAdapter(context, addrDataList, addr);
                mStreetContent.setAdapter(temp);
                temp.setOnItemClickListener(new AddrClickLinstener(addrDataList));
                if (addrDataList.size() >= 5) {
                    mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UITools.dip2px(context, 60) * 5));

                } else {
                    mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UITools.dip2px(context, 60) * addrDataList.size()));

                }
            }
        });
    }

    /**
     * Handles a tap on a suggestion row by filling the detail field and remembering the chosen
     * address.
     */
    private class AddrClickLinstener implements DetailAddressHintAdapter.OnItemClickListener {
        List<AddrData> addrData;

        public AddrClickLinstener(List<AddrData> addrData) {
            this.addrData = addrData;
        }

        @Override
        public void onClick(int position) {
            // Joins address and title, strips "[]" and then removes the region text with spaces
            // taken out. Example: region "A省 B市" becomes "A省B市", so a suggestion "A省B市C路5号" leaves
            // "C路5号" in the field.
            String detailAddr = (addrData.get(position).getAddress() + addrData.get(position).getTitle()).replace("[]", "");
            String areaAddr = user_area.getText().toString().replace(" ", "");
            user_address.setText(detailAddr.replace(areaAddr, ""));
            // Moves the cursor to the end of the inserted text.
            user_address.setSelection(user_address.getText().length());
            mLat = String.valueOf(addrData.get(position).getLatitude());
            mLng = String.valueOf(addrData.get(position).getLongitude());
            // Set after setText, but the watcher's 100 ms runnable reads it later, so that
            // runnable also sees this choice.
            mSelAddr = addrData.get(position);
            getStreetFromAddr(mSelAddr, false);
            // Runs after setText on purpose: the edit schedules a query and may clear isSeleted,
            // and resetTips sets it again so that query's response is dropped.
            resetTips();
        }
    }

    /**
     * The region check is a separate if, so a region tap also passes through the else-if chain
     * below without matching any branch there.
     */
    @Override
    public void onClick(View view) {
        // a tap elsewhere on the form (area, street, map, contacts, save) moves on from the phone field
        dismissPhoneNumPopup();
        if (view.getId() == R.id.relate_check) { //选择地区
            showCitySelectDialog();
        }
        if (view.getId() == R.id.layout_select_contact) {    // 选择联系人
            new JiujiRxPermissions(requireActivity()).
                    request(4098, (granted, permissionName) -> {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // Request code 4 routes the picked contact to the contacts branch of
                            // onActivityResult.
                            startActivityForResult(intent, 4);
                        } else {
                            UITools.showServiceDialog(getContext(), 16789505);
                        }
                    });
        } else if (view.getId() == R.id.relate_street) {
            // A city id of 0 means no region has been chosen, and streets are listed per city.
            if (mCityId == 0) {
                UITools.showMsg(context, "请您先选择所在地区");
                return;
            }
            mDataControl.reqeustAllStreet(context, mCityId, new ResultCallback<List<StreetData>>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    BidCustomMsgDialog.showToastDilaog(context, e.getMessage());
                }

                @Override
                public void onSucc(Object obj, String msg, String extra, int id) {
                    // Replaced on every tap; showStreetDialog then prepends the auto-match entry
                    // to this fresh list.
                    dataList = (List<StreetData>) obj;
                    showStreetDialog();
                }
            });
        } else if (view.getId() == R.id.btn_save) {
            // 0 is passed through to the delegate as the create argument.
            onSaveBtnClicked(0);
        } else if (view.getId() == R.id.iv_cancle_addr) {
            user_address.setText("");
        } else if (view.getId() == R.id.iv_cancle_name) {
            user_name.setText("");
        } else if (view.getId() == R.id.iv_cancle_phone) {
            user_phone.setText("");
        } else if (view.getId() == R.id.right) { //选择地图标和
            // Collapses the suggestion list before the map screen covers the form.
            mStreetContent.setVisibility(View.GONE);
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0));
            if (addrrId != 0) {
                Intent intent = new Intent(context, MapSearchActivity.class);
                intent.putExtra("addid", -1);
                // Request code 1 routes the map result to the first branch of onActivityResult.
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(context, MapSearchActivity.class);
                intent.putExtra("addid", -1);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View v) {
        // Hides the keyboard for the window that holds the given view, and does nothing if no
        // input service is returned.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 获取包名
     */
    public static synchronized String getPackageName(Context context) {
        // Reads the package name back through PackageManager, printing the exception and returning
        // null if the lookup throws.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Prepends the auto-match entry (id 999999), builds the row names on an IO thread and shows
     * the picker on the main thread. Errors are swallowed.
     */
    private void showStreetDialog() {
        StreetData streetData = new StreetData();
        streetData.setId(999999);
        streetData.setName("自动匹配");
        dataList.add(0, streetData);
        Observable.create((Observable.OnSubscribe<List<String>>) subscriber -> {
            List<String> optionItems = new ArrayList<>();
            for (int index = 0; index < dataList.size(); index++) {
                optionItems.add(dataList.get(index).getName());
                // Preselection happens only for a loaded address with a street name while isEidt
                // is set. Example: if the street text equals row 3's name, the picker opens on row
                // 3 and door_street_id takes that row's id.
                if (mEditAddressInfo != null && !TextUtils.isEmpty(mEditAddressInfo.getStreetName()) && isEidt) {

                    if (mStreet.getText().toString().equals(dataList.get(index).getName())) {
                        mCurrentIndex = index;
                        door_street_id = dataList.get(index).getId();
                    }
                }
            }
            if (optionItems.size() > 0) {
                subscriber.onNext(optionItems);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("没有检测到街道信息"));
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> showOptionPicker(list),
                throwable -> {

                });
    }

    private void showOptionPicker(List<String> list) {
        // The street list arrives asynchronously, so the picker is skipped if the fragment is no
        // longer alive.
        if (!isAlive()) {
            return;
        }
        // Hides the keyboard so it does not cover the picker.
        hintKbTwo();
        mOptionsPickerView = new OptionsPickerBuilder(context,
                (v1, v2, v3, v) -> {
                    // v1 is the picked row; it indexes dataList directly because the names were
                    // built from dataList in the same order.
                    door_street = dataList.get(v1).getName();
                    door_street_id = dataList.get(v1).getId();
                    mStreet.setText(door_street);
                })
                .setLayoutRes(R.layout.cart_select_street_layout, v -> {
                    TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);
                    tvOk.setOnClickListener(my -> {
                        // returnData fires the selection callback above before the dialog closes;
                        // cancel only closes it.
                        mOptionsPickerView.returnData();
                        mOptionsPickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(my -> mOptionsPickerView.dismiss());
                })
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.dark))
                .setTextColorOut(getResources().getColor(R.color.es_gr4))
                .setBgColor(0xFFFFFFFF)
                .setCyclic(false, false, false)
                .setContentTextSize(16)
                .isRestoreItem(true)
                .build();
        mOptionsPickerView.setPicker(list);
        mOptionsPickerView.setSelectOptions(mCurrentIndex);
        mOptionsPickerView.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logs.Debug("onPauseonPauseonPauseonPauseonPauseonPause");
        // Clearing this makes any street lookup still queued by the detail watcher skip its
        // request.
        this.mSelAddr = null;
        // the phone suggestion belongs to this form, not to the screen opened over it
        dismissPhoneNumPopup();
    }

    /**
     * Fetches every city, parses the "citylist" array from the raw response and opens a region
     * picker preselected with mCityId. An empty or missing list shows a failure toast, while parse
     * errors and request errors show nothing.
     */
    private void showCitySelectDialog() {
        mDataControl.reqeustAllCity(context, new NoRulelessResultCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object obj, String msg, String extra, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    mCitySelDatas = GsonUtils.fromJson(
                            jsonObject.getJSONArray("citylist").toString(),
                            new TypeToken<List<CitySelData>>() {
                            }.getType());
                    if (mCitySelDatas == null || mCitySelDatas.size() == 0) {
                        BidCustomMsgDialog.showToastWithDilaog(context, "获取地区信息失败");
                        return;
                    }
                    MDCoustomDialog builder = new MDCoustomDialog(context);
                    SelectCityView selectCityView = new SelectCityView(context, null, mCitySelDatas, mCityId, false, false);
                    selectCityView.setTitle("地区选择");
                    selectCityView.setBackgroundResource(R.drawable.bg_bottom_dialog_corner);
                    selectCityView.setSucessListener(new SelectCityView.EventListener() {
                        @Override
                        public void selectSuccess(String selectRegionText, String reginValue) {
                            // The old text is read before it is overwritten so a changed region
                            // can be detected.
                            String TempCityName = user_area.getText().toString();
                            String cityName = selectRegionText.replace(":", "");
                            getCityInfo(selectRegionText);
                            user_area.setText(cityName);
                            if (TempCityName.equals(cityName)) {
                            } else {
                                // A different region invalidates the street, so it falls back to
                                // auto-match with id 999999.
                                door_street = "";
                                door_street_id = 999999;
                                mStreet.setText("自动匹配");
                            }
                            try {
                                // The city id is the part after the last colon. Example:
                                // "1:20:305" gives 305. Text that does not parse keeps the
                                // previous id.
                                mCityId = Integer.parseInt(reginValue.substring(reginValue.lastIndexOf(":") + 1));
                            } catch (Exception e) {

                            }
                            builder.dismiss();
                        }

                        @Override
                        public void closeCick() {
                            builder.dismiss();
                        }
                    });
                    builder.setCustomView(selectCityView);
                    builder.setBackgroundColor(0);
                    builder.create();
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    private void getCityInfo(String selectRegionText) {
        // Every colon is removed. Example: "A省:B市:C区" becomes "A省B市C区". The result is used as the
        // saved region and restored by street lookups.
        mCityName = selectRegionText.replaceAll(":", "");
    }




    /**
     * 保存按钮点击事件
     */
    public void onSaveBtnClicked(int create) {
        /**
         * 在数据保存前再次处理数据合法性问题
         */
        onSaveAddress();
        /**
         * 添加新的收货地址数据
         */
        hintKbTwo();
        // Validation has already set isTrue and the field values. With no delegate, nothing is
        // saved, though the map text is still cleared below.
        if (mDelegate != null) {
            if (!TextUtils.isEmpty(mCityName)) {
                // A region chosen through the dialog or the map wins over the raw region field
                // text.
                door_addr = mCityName;
            }
            if (!Tools.isEmpty(door_addr)) {
                // Example: region "X", street "Y", detail "Z" give "XYZ"; with an empty region the
                // result is "ZY".
                door_addr = door_addr + door_street + door_number;
            } else {
                door_addr = door_number + door_street;
            }
            // Line breaks are stripped from the detail before it is handed to the delegate.
            door_number = door_number.replaceAll("\\n", "");
            if (isTrue) {
                if ((mLng +","+ mLat).equals(",") && isMapSelected == false) {
                }
                // When editing, the user must confirm in a dialog; "不保存" only closes the dialog
                // and keeps the form as it is.
                if (isEidt) {
                    BidCustomMsgDialog.showMsgDialogClickTwo(context, "提示", "是否保存本次修改的信息？", "保存", "不保存", true,
                            (dialog, which) -> {
                                dialog.dismiss();
                                mDelegate.onAddressEditFragmentSaveBtnClicked(mName, mMobile, mCityId,
                                        mCityName, door_street, door_street_id, door_number, mIsDefault, addrrId, create);
                            }, (dialog, which) -> {
                                //不保存
                                dialog.dismiss();
                            });

                } else {
                    mDelegate.onAddressEditFragmentSaveBtnClicked(mName, mMobile, mCityId,
                            mCityName, door_street, door_street_id, door_number, mIsDefault, addrrId, create);
                }
            }
        }
        // Cleared after every attempt, whether or not validation passed.
        name = null;
        house_number = null;
    }

    /**
     * 保存前处理数据
     */
    private void onSaveAddress() {
        // Checks run in order, and the first failure shows a toast, sets isTrue false and returns
        // before mIsDefault is updated. The name must be 1–15 characters, and the phone must be
        // "1" followed by ten digits (so "1234567890", with ten digits, fails). The detail and
        // region must be non-empty, and the detail at most 60 characters.
        mName = user_name.getText().toString().trim();
        mMobile = user_phone.getText().toString().trim();
        door_number = user_address.getText().toString().trim();
        door_addr = user_area.getText().toString().trim();
        //收货人姓名校验
        if (mName.equals("")) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写收货人姓名");
            isTrue = false;
            return;
        } else if (mName.length() > 15) {
            BidCustomMsgDialog.showToastDilaog(context, "收货人姓名应该在1~15字以内！");
            isTrue = false;
            return;
        } else if (mMobile.equals("")) { //手机号码校验
            BidCustomMsgDialog.showToastDilaog(context, "请填写手机号码！");
            isTrue = false;
            return;
        } else if (!Pattern.compile("^1\\d{10}$").matcher(mMobile).matches()) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写正确的手机号！");
            isTrue = false;
            return;
        } else if (Tools.isEmpty(door_number)) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写收货地址信息！");
            isTrue = false;
            return;
        } else if (Tools.isEmpty(door_addr)) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写省市区");
            isTrue = false;
            return;
        } else if (door_number.length() > 60) {
            BidCustomMsgDialog.showToastDilaog(context, "收货地址信息应该在1~60字以内");
            isTrue = false;
            return;
        } else if (door_number.length() > 60) {
            BidCustomMsgDialog.showToastDilaog(context, "收货地址信息应该在1~60字以内");
            isTrue = false;
            return;
        } else {
            // After the pattern check, the number must also pass Tools.isMobile or Tools.isPhone,
            // or contain "+".
            if (Tools.isMobile(mMobile) || Tools.isPhone(mMobile)) {
                //手机号码格式验证
                isTrue = true;
            } else {
                if (mMobile.contains("+")) {
                    isTrue = true;
                } else {
                    BidCustomMsgDialog.showToastDilaog(context, "手机号码格式不正确！");
                    isTrue = false;
                    return;
                }
            }
        }
        // Only reached when every check passed, so a failed save leaves the previous default flag
        // in place.
        if (mSwithchButton.isChecked()) {
            mIsDefault = true;

        } else {
            mIsDefault = false;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            isMapSelected = true;
            mSelAddr = new AddrData();
            AddrData addrData = new AddrData();
            mSelAddr.setLatitude(addrData.getLatitude());
            mSelAddr.setLongitude(addrData.getLongitude());
            if (resultCode == 101) {//地图选择位置
                addrData.setLongitude(data.getStringExtra("lng"));
                addrData.setLatitude(data.getStringExtra("lat"));
                name = data.getStringExtra("addr");
                house_number = data.getStringExtra("id");
                mLat = data.getStringExtra("lat");
                mLng = data.getStringExtra("lng");
                if (!TextUtils.isEmpty(data.getStringExtra("cityId"))) {
                    mCityId = Integer.parseInt(data.getStringExtra("cityId"));
                }
                if (!Tools.isEmpty(name)) {
                    getCityInfo(name);
                    user_area.setText(name);
                    user_address.setText(house_number);
                    // Set after the setText calls, which may have cleared it, so the suggestions
                    // queued by those edits are not shown.
                    isSeleted = true;
                }
                mSelAddr.setLatitude(addrData.getLatitude());
                mSelAddr.setLongitude(addrData.getLongitude());
            } else if (resultCode == 202) {
                addrData.setLongitude(data.getStringExtra("lng"));
                addrData.setLatitude(data.getStringExtra("lat"));
                name = data.getStringExtra("snippet");
                house_number = data.getStringExtra("id");
                mLat = data.getStringExtra("lat");
                mLng = data.getStringExtra("lng");
                if (!TextUtils.isEmpty(data.getStringExtra("cityId"))) {
                    mCityId = Integer.parseInt(data.getStringExtra("cityId"));
                }
                if (!Tools.isEmpty(name)) {
                    getCityInfo(name);
                    user_area.setText(name);
                    user_address.setText(house_number);
                    isSeleted = true;
                }
                mSelAddr.setLatitude(addrData.getLatitude());
                mSelAddr.setLongitude(addrData.getLongitude());
            } else if (resultCode == 303) {
                addrData.setLongitude(data.getStringExtra("lng"));
                addrData.setLatitude(data.getStringExtra("lat"));
                name = data.getStringExtra("name");
                house_number = data.getStringExtra("id");
                mLat = data.getStringExtra("lat");
                mLng = data.getStringExtra("lng");
                if (!TextUtils.isEmpty(data.getStringExtra("cityId"))) {
                    mCityId = Integer.parseInt(data.getStringExtra("cityId"));
                }
                if (!Tools.isEmpty(name)) {
                    getCityInfo(name);
                    user_area.setText(name);
                    user_address.setText(house_number);
                    isSeleted = true;
                }
            }
            mSelAddr.setLatitude(addrData.getLatitude());
            mSelAddr.setLongitude(addrData.getLongitude());
        } else if (requestCode == 4) {
            // Reads every number of the picked contact, keeping only the part after "+86" for
            // numbers that carry it. Example: "+86" followed by 11 digits splits into "" and the
            // digits, and the digits are kept. Two or more numbers open a chooser, one fills the
            // field, and none leaves it unchanged. Any exception shows a toast asking for contacts
            // access.
            if (resultCode == Activity.RESULT_OK) { //获取手机联系人信息
                Uri uri = data.getData();            //解析返回的uri
                Cursor cursor = getActivity().managedQuery(uri, null, null, null,
                        null);
                cursor.moveToFirst();
                try {
                    //调用封装好的方法
                    List<String> contactPhone = ContactsUtil.getContactPhone(context, cursor);
                    mPhoneList.clear();
                    for (int i = 0; i < contactPhone.size(); i++) {
                        if (contactPhone.get(i).contains("+86")) {
                            mPhone = contactPhone.get(i).split("[+]86");
                            mPhoneList.add(mPhone[1]);
                        } else {
                            mPhoneList.add(contactPhone.get(i));
                        }
                    }
                    if (mPhoneList.size() > 1) {
                        showTools(mPhoneList);
                    } else if (mPhoneList.size() == 1) {
                        user_phone.setText(mPhoneList.get(0));
                        mMobile = mPhoneList.get(0);
                    }
                    // The display name is read from the same cursor and written into the receiver
                    // field.
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    user_name.setText(name);
                } catch (Exception ex) {
                    BidCustomMsgDialog.showToastDilaog(context, "未能获取到联系人，请允许" + getString(R.string.app_name) + "访问联系人信息。");
                }

            }
        }
    }

    /**
     * Bottom dialog listing the contact's numbers, full screen width and (n + 1) × 0.1 of the
     * screen height. Example: 3 numbers give 0.4 of the height. A tap fills the phone field and
     * mMobile.
     */
    private void showTools(List<String> mPhoneList) {
        mDialog = new MDCoustomDialog(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.phone_tools_dialog, null);
        ListView phone_listView = customLayout.findViewById(R.id.phone_listView);
        lIstViewDialogAdapter = new LIstViewDialogAdapter(mPhoneList, context);
        phone_listView.setAdapter(lIstViewDialogAdapter);
        int count = mPhoneList.size()+1;
        Double resultCount = count * 0.1;
        mDialog.setCustomView(customLayout);
        mDialog.setDialog_width(getResources().getDisplayMetrics().widthPixels);
        mDialog.setDialog_height((int) (getResources().getDisplayMetrics().heightPixels * resultCount.floatValue()));
        mDialog.setGravity(Gravity.BOTTOM);
        mDialog.create();
        mDialog.show();
        phone_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                user_phone.setText(mPhoneList.get(position));
                mMobile = mPhoneList.get(position);
                mDialog.dismiss();

            }
        });

    }

    /**
     * Must be called after the view exists, because updateBaseInfo writes the views. The watcher
     * is attached only after the fields are filled, so loading does not trigger suggestion
     * queries.
     */
    public void setEditAddressInfo(AddressBean editInfo) {
        mEditAddressInfo = editInfo;
        updateBaseInfo();
        initAddrWatcher();
    }

    /**
     * A non-null address fills every field, marks the form as an edit and records its id. Null
     * clears the fields, runs setUp again and resets the city id, address id and street id
     * (999999, auto-match).
     */
    private void updateBaseInfo() {
        if (mEditAddressInfo != null) {
            // Hides the list and sets isSeleted first, so leftover suggestion responses are
            // dropped.
            resetTips();
            isEidt = true;
            user_name.setText(mEditAddressInfo.getReceiver());
            user_phone.setText(mEditAddressInfo.getPhone());
            String detailAddress = mEditAddressInfo.getAddressDetail();
            mCityName = mEditAddressInfo.getCityName();
            mCityId = mEditAddressInfo.getCityId();
            // Passing the stored text through Html.fromHtml renders any markup in it instead of
            // showing it raw.
            user_address.setText(Html.fromHtml(detailAddress + "</font>"));
            user_area.setText(Html.fromHtml(mCityName + "</font>"));
            name = user_area.getText().toString().trim();
            house_number = user_address.getText().toString().trim();
            mStreet.setText(mEditAddressInfo.getStreetName());
            door_street = mEditAddressInfo.getStreetName();
            door_street_id = mEditAddressInfo.getStreetId();
            if (mEditAddressInfo.isIsDefault()) {
                mSwithchButton.setCheckedImmediately(true);
                mSwithchButton.setChecked(true);
                mIsDefault = true;
            } else {
                mSwithchButton.setCheckedImmediately(false);
                mSwithchButton.setChecked(false);
                mIsDefault = false;
            }
            // Kept for save, where it identifies which address the delegate updates.
            addrrId = mEditAddressInfo.getId();
        } else {
            isEidt = false;
            user_name.setText("");
            user_phone.setText("");
            user_address.setText("");
            user_area.setText("");
            mStreet.setText("");
            setUp();
            mSwithchButton.setCheckedImmediately(false);
            mIsDefault = false;
            mCityId = 0;
            addrrId = 0;
            door_street_id = 999999;
        }
    }

    /**
     * Without a delegate, saving still validates and shows toasts but hands nothing on.
     */
    public void setDelegate(ReceiveAddressEditFragmentDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Callback used on save. The third argument carries mCityId and the fourth mCityName, despite
     * the door_addr_id and door_address names.
     */
    public interface ReceiveAddressEditFragmentDelegate {
        void onAddressEditFragmentSaveBtnClicked(
                String door_name, String door_phone,
                int door_addr_id,String door_address, String door_street, int door_street_id,
                String door_number, boolean defaultAddr, int addrrId, int create);
    }

    /**
     * The parameter hides the field of the same name; each region text change enables the detail
     * field only while the region is non-empty.
     */
    private void editTextListener(TextView user_area) {
        user_area.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                user_address.setEnabled(!Tools.isEmpty(s.toString()));

            }
        });
    }


    /**
     * 隐藏键盘
     */
    public void hintKbTwo() {
        // Hides the keyboard of the currently focused view, if there is one with a window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Collapses the suggestion list to zero height and sets isSeleted, so later responses stay
     * hidden until the user deletes detail text or clears the field.
     */
    public void resetTips() {
        mStreetContent.setVisibility(View.GONE);
        mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0));
        isSeleted = true; // 重置后不应该再显示地址tip
    }
}
