/*
 * Loads the auction info and paged money records for one screen. The getUrl key picks the record
 * endpoint: "recharge", "withdraw" or "balance", and any other key sends no request. On page 1
 * each reply replaces the list and sets the empty, content or error state; later pages are
 * appended, and every reply re-enables load-more. Balance records arrive in their own shape and
 * are copied into MoneyRecordBean, so the view handles a single record type.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.MoneyRecordBalanceBean;
import com.ch999.bidlib.base.bean.MoneyRecordBean;
import com.ch999.bidlib.base.contract.MoneyOperateRecordContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import java.util.ArrayList;

import okhttp3.Call;

public class MoneyOperateRecordPresenter implements MoneyOperateRecordContract.IBidListPresenter {

    private MoneyOperateRecordContract.IBidListView view;
    private DataControl dataControl;
    /**
     * These hold the latest replies; each callback overwrites them, so with overlapping requests
     * they keep whichever reply finished last.
     */
    private AuctionBean auctionBean;
    private MoneyRecordBean moneyRecordBean;
    private MoneyRecordBalanceBean moneyRecordBalanceBean;

    public MoneyOperateRecordPresenter(MoneyOperateRecordContract.IBidListView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void requestGetAuctionInfo(Context context) {
        dataControl.getAuctionInfo(context, new ResultCallback< AuctionBean >(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                // The reply is stored and passed on; failures are only logged, and the view's
                // auction info stays as it was.
                auctionBean = (AuctionBean) response;
                view.updateAuctionInfo(auctionBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.Debug(e.getMessage());
            }
        });
    }

    @Override
    public void requestRecordData(Context context, String costType, int page, String getUrl) {
        // A String switch throws NullPointerException for a null getUrl; unknown keys reach
        // default and request nothing.
        switch (getUrl) {
            case "recharge":
                dataControl.getRechargeList(context, costType, page, new ResultCallback<MoneyRecordBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object response, String msg, String errorCode, int id) {
                        moneyRecordBean = (MoneyRecordBean) response;
                        // Page 1 means a fresh list, so the view's data is replaced and its state
                        // chosen; any other page is appended.
                        if (page == 1) {
                            view.refreshRecordData(moneyRecordBean);
                            // The empty state covers a null bean, a null list or a list with no
                            // items.
                            if (moneyRecordBean == null || moneyRecordBean.getData() == null || moneyRecordBean.getData().size() <= 0 || moneyRecordBean.getData().size() == 0) {
                                view.stateEmptyView();
                            } else {
                                view.stateContentView();
                            }
                        } else {
                            view.loadMoreRecordDate(moneyRecordBean);
                        }
                        // Called after both success and error, so paging can resume after every
                        // reply.
                        view.loadMoreEnable();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure on a later page leaves the shown list and state untouched.
                        if (page == 1) {
                            view.stateErrorView();
                        }
                        view.loadMoreEnable();
                    }
                });
                break;
            case "withdraw":
                // Withdraw records are handled exactly like recharge records; only the endpoint
                // differs.
                dataControl.getRefundList(context, costType, page, new ResultCallback<MoneyRecordBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object response, String msg, String errorCode, int id) {
                        moneyRecordBean = (MoneyRecordBean) response;
                        if (page == 1) {
                            view.refreshRecordData(moneyRecordBean);
                            if (moneyRecordBean == null || moneyRecordBean.getData() == null || moneyRecordBean.getData().size() <= 0 || moneyRecordBean.getData().size() == 0) {
                                view.stateEmptyView();
                            } else {
                                view.stateContentView();
                            }
                        } else {
                            view.loadMoreRecordDate(moneyRecordBean);
                        }
                        view.loadMoreEnable();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (page == 1) {
                            view.stateErrorView();
                        }
                        view.loadMoreEnable();
                    }
                });
                break;
            case "balance":
                dataControl.getMySurplusList(context, costType, page, new ResultCallback<MoneyRecordBalanceBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object response, String msg, String errorCode, int id) {
                        moneyRecordBalanceBean = (MoneyRecordBalanceBean) response;
                        //将余额记录转换为通用的记录格式
                        moneyRecordBean = new MoneyRecordBean();
                        // Paging values carry over from the balance reply, so load-more sees the
                        // same page and total page.
                        moneyRecordBean.setPage(moneyRecordBalanceBean.getPage());
                        moneyRecordBean.setTotalPage(moneyRecordBalanceBean.getTotalpage());
                        moneyRecordBean.setData(new ArrayList<MoneyRecordBean.RechargeInfo>());
                        if (moneyRecordBalanceBean.getData() != null) {
                            for (int i = 0; i < moneyRecordBalanceBean.getData().size(); i++) {
                                MoneyRecordBean.RechargeInfo info = new MoneyRecordBean.RechargeInfo();
                                // Field mapping: comment goes to dsc, dtime to checktime, money
                                // stays money, and kind becomes statename.
                                info.setDsc(moneyRecordBalanceBean.getData().get(i).getComment());
                                info.setChecktime(moneyRecordBalanceBean.getData().get(i).getDtime());
                                // Balance entries have no separate time value, so time is left
                                // blank.
                                info.setTime("");
                                info.setMoney(moneyRecordBalanceBean.getData().get(i).getMoney());
                                info.setStatename(moneyRecordBalanceBean.getData().get(i).getKind());
                                moneyRecordBean.getData().add(info);
                            }
                        }
                        // Here the list is never null because one was created above. Content state
                        // is set first and then replaced by empty state when no items were copied.
                        if (page == 1) {
                            view.refreshRecordData(moneyRecordBean);
                            view.stateContentView();
                            if (moneyRecordBean.getData() == null || moneyRecordBean.getData().size() == 0) {
                                view.stateEmptyView();
                            }
                        } else {
                            view.loadMoreRecordDate(moneyRecordBean);
                        }
                        view.loadMoreEnable();
                        // Only the balance branch hides loading, and it does so on both success
                        // and error.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (page == 1) {
                            view.stateErrorView();
                        }
                        view.loadMoreEnable();
                        view.hideLoading();
                    }
                });
                break;
            default:
                break;
        }
    }
}
