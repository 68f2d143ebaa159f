#!/usr/bin/env python3
"""Stand-in for the app's HTTP back ends (Python 3 standard library only).

Stands in for: the auction API (m.auction.example /cloudapi_nc/paimai/api/..., /web/api/...), the
shop hosts (m.shop.example, m.mall.example, auction.shop.example ...), the slider-captcha service
(m.vendor.example /validation/api/image/...), the upload and statistics host (upload.example) and
static images.  Answers are built from an in-memory state (users, sessions, captchas, SMS codes,
products, cart, orders, messages ...) that requests read and change; nothing is canned.

Start:  python3 stubs/server/api_server.py --cert CERT.pem --key KEY.pem [--bind 127.0.0.1] [--https 443] [--http 80]
        (build/servers.sh start does it, with the certificate it makes under target/servers/).
It listens on 127.0.0.1:443 (TLS) and 127.0.0.1:80 (plain http); the JVM reaches it through the
hosts file (-Djdk.net.hosts.file) that maps the app's host names to that address.  (When another
checkout's servers hold 127.0.0.1:443, servers.sh binds this one to a 127.x.y.z of its own.)

Wrapper the app reads (ResultCallback, UserResultCallback, BidBaseGenericResponse):
  {"code": 0, "msg": "", "userMsg": "", "data": ...}; code 1000 = session expired (no or unknown
  Authorization token); code 2000 = login refused (data.needSliderVerify); other codes = error.
Session: the token from login goes back in the "Authorization" header (or the Authorization cookie); it
lasts SESSION_SECONDS (environment, default 7 days), then answers 1000.

Routes (PAI/ = m.auction.example/cloudapi_nc/paimai/api/; the table ROUTES at the end, --routes prints it):
  m.auction.example/web/api/nc/floors/boot/ad/v1 (splash ad), /web/api/position/v1 (city of a point)
  PAI/floor getFloor/v2 getFloorCount/v1 | product getOneProductList/v1 getBrand/v1 getProductDetailPage/v1 v2
      app/level/stage/info/v1 list/store/app/v1 (the 等级 and 质检仓 filters: levels and warehouses of the products)
  PAI/userIn login/v2 dynamicLogin/v2 loginSendVerify/v2 findPasswordSendVerify/v1 resetPassword/v1 updateToken/v1
  m.vendor.example/validation/api/image/getCode, check (slider captcha: PNG tiles, gap checked to 4 dp)
  PAI/user getPersonalCenter/v1 getPersonalInfo/v1 getSetUp/v1 getAddress/v1 addOrEditAddress/v2 delAddress/v1
      setOrCancelDefault/v1; easy-buy: getUserWishProductInfo/v1 getUserWishCategoryAndBrandInfo/v1
      saveOrUpdateWishProduct/v1 delWishProduct/v1 remindMe/v1 getUserLastSevenOfferProduct/v1; recommend/getSkuListByPids/v1
  PAI/cart list/v1 add/v1 del/v1 | order direct/buy/v1 cart/buy/v1 getPageOrderList/v1 getOrderDetailNew/v1 cancel/v1
      del/v1 confirmReceive/v1 deliverGoods/v1 getOrderProcess/v1 userCollectApply/v1 userCollectConfirm/v1 (pay from
      balance with an SMS code) change-address/v1; delivery/getDeliveryInfo/v2
  PAI/user checkUserCertification/v1 userInfo/v1; UserRealName getFaceLiveAction/v1 faceCheck/v1 (real-name check),
    getUserRealName/v2, getSignFile/v1 v2 (the wizard's contracts: the agreements marked allinpay, signed or not)
  PAI/allinpay/member verifyStatus sendBindPhoneCode bindPhone verify verify/complete; allinpay/merchant merchantCompanyVerify
    merchantUserVerify merchantAccountVerify getUserMerchantDetailInfo (certification wizard)
  orders part: PAI/userIn/judge/bing/phone/v1, order/getOrderDetail/v1, violation/check/v1 (an open violation: code 1004 with the dialog the app shows); auction.shop.example/auctionapi
      GetPayInfo SendPayCode PayOrder (older batch payment); violations, order list, logistics, progress as the app reads them
  PAI/user isBuyer, violation/page/v1 violation/get/v1 violation/allinpay/handle/v1 violation/allinpay/confirmPay/v1
  PAI/refund apply/v1 page/v1 agree/v1 refuse/v1 getRefundReasonTagInfo/v2 updateRefundInfo/v1 sendBack/v1 sendBack/confirm/v1
      listProcess/v2; order/getOrderDetailNew/v1 marks afterSale (keyword: products so named); /_stub/refund_review?refundId=&result=pass|reject|agree (the platform)
  PAI/product getAuctionSearchInfo/v1 getAuctionProductInfo/v1 getCategoryAndBrandInfo/v1 getList/v1 (search, filters)
  PAI/Auction offer/v3 generalCargoOffer/v1 getBlackAuctionProductInfo/v1 getBlackAuctionProductSummary/v1
      getAuctionLogByUserId/v3 getAuctionBatchByUserId/app/v3 getEarliestLogTimeByUserId/app/v3 getCategoryIdAndBrandId/v1 getAuctionLogCategoryIdAndBrandId/v1 | Batch/getBatchList/v2 | auction.shop.example/auctionapi/GetBatchList, follow,
      GetProtocolList GetProtocolDetail sendProtocolSingCode ProtocolSign (agreements to sign), GetNoticeList;
      m.shop.example/doc/<id> (a notice's article page, or the transfer recharge's guide doc/transfer)
  PAI/account info/v1 jiuji/detail/v1; bankCard getBank/v1 getBankCardList/v1 addOrEditBankCard/v1 delBankCard/v1;
      allinpay/bank getBindCardList/v1 bindBankCard/v1 unboundBankCard/v1; allinpay/order/getCurrentUserBalance/v1;
      allinpay/cash/cashWithdrawal/v1 page/v1 getCashWithdrawalMessage/v1, allinpay/bank/getBindBankNote/v1,
      common/arriveAmount/v1, withdraw/apply/v1, order/pay/tips/v1; recharge types/v1 alipay/create/v1 | message getTypeList/v1 setHadRead/v1 page/v2 getNews/v1
  PAI/recommend brands list (easy-buy selection) getRecommendCategoryAndBrandInfo/v1 getRecomendProductInfo/v1 (wish-list products)
  wallet: PAI account/allinpay/detail/v1, allinpay/cash/cashWithdrawalVerify/v1, recharge/allinpay/types/v1, allinpay/deposit alipayApply quickPay smsConfirmPay
      subAcctReserveFundInInfo, order/getAllinpayOrderStatus/<no>, allinpay/bank quickPay/listCard applyBindBankCard confirmBindBankCard; auctionapi RechargeList RefundList GetMoney
      recharge/types/v1 as the older screen numbers them
  PAI/search recommendSearch/v1 getHistorySearch/v1 deleteHistory/v1 | question getQuestionType/v1
      getQuestionUserInfo/v1 saveQuestionFeedBack/v1
  m.shop.example/cloudapi_nc/paimai/adm/push/showPushMessageInfo/v1 (home push dialog); m.shop.example/web/api/member
      getstreet getAddressByKeyword getStreetByPosition getOneAddress, m.mall.example/.../getStreetByPosition (address map)
  m.shop.example/app/2_0/ProductSearch.aspx?act=arealistjson (address editor's region tree)
  im.auction.example/imservice/api/common/jiuji/getPljSignature/v2, unBindDeviceToken (IM sign-in for im_server.py)
  im.shop.example/imservice/api/ common/jiuji/getUserInfo kefu/staffList getCurrentUserComment addKeFuComment getKeFuComment
      imHomeConfig/getClientConfig/v2 (quick menus) chatLog history, messageTools recall/delete (the chat screen)
  (test-)manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2, getAuditVersion/v2, listUpgradeLog/v1
  upload-host.example/.../fileService/api/getToken/v1; upload.example/api/upload/v1, batch/v1, /files/...;
      m.shop.example/web/api/open/upload/v2 (the chat's images, voice and video, served back under upload.example/files/);
      vod.shop.example/vodserver/checkFileV2 checkChunkV2 uploadV2 mergeV2 (chunked video, code 2002 = "send it");
      upload.example/bigdata/api/general/upload/v1 (statistics); any host /static/... (generated PNG images)
  apis.map.qq.com/ws/place/v1/search, suggestion, /ws/geocoder/v1/, /ws/direction/v1/<mode>/ (Tencent map web service)
  account: PAI/user getUserIsMerchant/v1 checkUserBalance/v1 confirmUserInfo/v1, userIn modify/phone/tips/v1 judge/verifying/v1
      clickUserPhone/page/branch/v1 sendVerifyCode/v1 modifyUserPhone/v1, allinpay/member sendUnBindPhoneCode/v1 unbindPhone/v1
      bindPhone/newPhone/v1 (login-phone change; the new phone's code to the new number)
  auction part: product/getProductInfoByMkcid/v1 (scan), getProductDetailPage/v2 (kind of sale, open flag), batch list/summary
      by batchFlag, generalCargoOffer by product ids, Auction/getAuctionLogByUserId/v1, auction.shop.example/auctionapi/MyBatchList
To add a route: write a handler `def h(q): ... return ok(data)` (q.get/q.int read query, form, JSON and multipart
values, q.user() the session's user or the 1000 answer, fail(msg) an error answer) and add a line to ROUTES.
Back-office routes for tests: /_stub/sms?phone= (last SMS code sent), /_stub/expire?userId=
(drop that user's sessions), /_stub/captcha?token= (the answer of a captcha), /_stub/state (all of it),
/_stub/reset (the state as at start, for tests that need a known state), /_stub/products?like=&count= (that many
more products like the one named).
start: message/getTypeList/v1 answers each message type (names in MESSAGE_TYPE_NAMES) with name, unread count, latest message.
"""
import argparse, base64, html, io, json, os, random, re, secrets, ssl, struct, sys, threading, time, zipfile, zlib
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

LOCK = threading.RLock()
RND = random.Random(7)
AUC = "https://m.auction.example"


# ---------------------------------------------------------------- state
def new_state():
    brands = {1: ("手机", [(11, "苹果"), (12, "华为"), (13, "小米")]), 2: ("平板", [(21, "苹果"), (22, "华为")]),
              3: ("笔记本", [(31, "联想"), (32, "苹果")])}
    levels = ["S", "A+", "A", "B+", "B", "C"]
    stores = ["昆明仓", "成都仓", "深圳仓"]  # the quality-inspection warehouse holding each product
    products, pid = {}, 1000
    for cid, (cname, blist) in brands.items():
        for bid, bname in blist:
            for n in range(4):
                pid += 1
                lv = levels[(pid * 7) % len(levels)]
                products[pid] = dict(id=pid, categoryId=cid, brandId=bid, brandName=bname, categoryName=cname,
                                     name="%s %s %d" % (bname, cname, n + 1), level=lv, price=300 + (pid * 37) % 4000,
                                     storeCount=1 + pid % 5, store=stores[pid // 4 % 3], onePrice=n % 2 == 0, status=1)
    user = dict(userId=1001, userName="buyer01", nickName="拍机用户", phoneNum="13800000001", password="abc123456",
                realName="张三", idNumber="53010219900101001X", realNameVerified=True, memberType=1, avatar=AUC + "/static/img/avatar.png",
                balance=500000, faceVerify=False, verifyChannel="allinpay", secondPasswordSet=False)
    # a merchant whose face check is done and whose payment account is not verified yet: the mine tab's
    # certification banner leads it to the merchant wizard (memberType 2, company)
    merchant = dict(userId=1002, userName="merchant01", nickName="商户用户", phoneNum="13800000002", password="abc123456",
                    realName="", idNumber="", realNameVerified=False, memberType=2, avatar=AUC + "/static/img/avatar.png",
                    balance=0, faceVerify=True, verifyChannel="allinpay", secondPasswordSet=False)
    # its wizard so far: company (licence) and legal person sent; account, phone, contracts and the check still to do
    merchant["allinpay"] = dict(
        personal=dict(bindPhone=False, realName=False, signContract=False, userVerify=False),
        enterprise=dict(merchantBindPhone=False, merchantCompanyInfo=True, merchantPicUpload=True, merchantSignContract=False,
                        merchantVerify=False), memberType=2, info=dict(
        authType=2, creditPic=AUC + "/static/img/license_1002.png", companyName="昆明拍机科技有限公司",
        companyAddress="云南省昆明市五华区人民中路1号", creditNo="91530102MA6K3XYZ1A", idFrontPic=AUC + "/static/img/idcard_1002_1.png",
        idBackPic=AUC + "/static/img/idcard_1002_2.png", legalUserName="李四", legalIdType=1, legalIdNo="530102198505050037",
        legalPhone="13800000002"))
    # a real-name verified user with no balance, whose login phone the phone change may replace (by its real-name check)
    verified = dict(userId=1003, userName="buyer03", nickName="实名用户", phoneNum="13800000003", password="abc123456",
                    realName="王五", idNumber="530102199203030027", realNameVerified=True, memberType=1, avatar=AUC + "/static/img/avatar.png",
                    balance=0, faceVerify=True, verifyChannel="allinpay", secondPasswordSet=False)
    for pid in products:  # the inspection report the detail shows, photos where a check found something
        shots = lambda n: [dict(fileName="report_%d_%d.png" % (pid, i), imgUrl=AUC + "/static/img/report_%d_%d.png" % (pid, i))
                           for i in range(1, n + 1)]
        products[pid]["report"] = dict(
            base=[dict(itemName="成色：%s" % products[pid]["level"], imgUrls=shots(2)), dict(itemName="保修：已过保")],
            used=[dict(itemName="电池健康：%d%%" % (80 + pid % 20))],
            function=[dict(itemName="屏幕显示正常"), dict(itemName="触摸正常")],
            face=[dict(itemName="边框轻微划痕", colorMark=True, imgUrls=shots(3))])
    # the buyer's orders, one in each state the order tabs show (completed, shipped, paid, two unpaid), each step in its log
    steps = [("已下单", "订单已提交，等待付款"), ("已付款", "余额支付成功"), ("已发货", "商品已发出，快递运输中"), ("已完成", "已确认收货")]
    orders = []
    for n, (pid, st) in enumerate([(1024, 3), (1025, 2), (1026, 1), (1027, 0), (1028, 0)]):
        products[pid]["status"], day = 2, "2026-12-%02d " % (2 + n)  # sold
        orders.append(dict(id=4101 + n, userId=1001, productIds=[pid], status=st, total=products[pid]["price"], time=day + "10:00:00",
                           log=[dict(label=l, content=c, time=day + "%d:00:00" % (10 + i)) for i, (l, c) in enumerate(steps[:st + 1])]))
    # a 退货退款 of the completed order's product, passed by the platform and waiting for the goods
    refund = dict(id=4201, userId=1001, orderNo="4101", productId=1024, status=2, agreeAmount=None, express="", expressNo="", count=1,
                  examineTag="", examineMemo="请寄回商品", time="2026-12-03 09:00:00", type=2, tagId=2, reason="",
                  amount=float(products[1024]["price"]), images=[], videos=[])
    refund["log"] = [dict(id=4201 + i, refundId="4201", orderNo="4101", productId="1024", refundType="退货退款",
                          agreeAmount="%.2f" % refund["amount"], processType=t, operMemo=m, examineTag="", createTime="2026-12-03 %s:00:00" % h)
                     for i, (t, m, h) in enumerate([(0, "", "09"), (5, "请寄回商品", "10")], 1)]
    # a 仅退款 of the paid order's product for 1000.00, the platform agreeing 800.00: the buyer accepts or declines it
    short = dict(id=4202, userId=1001, orderNo="4103", productId=1026, status=5, agreeAmount=800.0, express="", expressNo="", count=1,
                 examineTag="", examineMemo="", time="2026-12-04 11:00:00", type=1, tagId=1, reason="", amount=1000.0, images=[], videos=[])
    short["log"] = [dict(id=4210 + i, refundId="4202", orderNo="4103", productId="1026", refundType="仅退款", agreeAmount=a,
                         processType=t, operMemo=m, examineTag="", createTime="2026-12-04 %s:00:00" % h)
                    for i, (t, a, m, h) in enumerate([(0, "1000.00", "", "11"), (2, "800.00", "平台同意退款金额 ¥800.00", "12")], 1)]
    return dict(
        users={1001: user, 1002: merchant, 1003: verified}, sessions={}, sms={}, captchas={}, slider_passes=0, login_fail={},
        brands=brands, products=products, cart={1001: []}, orders=orders, wish={1001: []},
        messages=[dict(id=1, userId=1001, type=1, title="欢迎", content="欢迎使用拍卖", read=False, time="2026-12-01 10:00:00"),
                  dict(id=2, userId=1001, type=3, title="协议待签署", content="请阅读并签署《竞拍服务协议》", read=True,
                       time="2026-12-01 09:30:00", link="bid_sign_agreement?id=1&title=竞拍服务协议&refundmobile={phone}")],
        notices=[dict(id=1, title="平台公告：本周六系统维护", link="https://m.shop.example/doc/1", time="2026-12-01 09:00:00",
                      content="本周六 00:00-06:00 系统维护，期间暂停竞拍、出价与支付，维护结束后自动恢复。")],
        guides=[dict(id="transfer", title="转账充值指引", link="https://m.shop.example/doc/transfer", time="2026-12-01 09:00:00",
                     content="用本人银行卡向平台资金专户转账，转账后1-2小时到账，到账后余额自动增加。")],  # pages served like the notices'
        banners=[dict(image=AUC + "/static/img/banner_1.png", link="bid_list"),
                 dict(image=AUC + "/static/img/banner_2.png", link="easybuy_recommend")],
        batches=[dict(id=1, title="手机专场", image=AUC + "/static/img/batch_1.png", start=time.time() - 600, hours=4,
                      categoryId=1, auctionType=1),
                 dict(id=2, title="平板专场", image=AUC + "/static/img/batch_2.png", start=time.time() + 3600, hours=4,
                      categoryId=2, auctionType=1)],
        ads=[dict(moduleId="openAdvertis", city=0, img="/static/ad/{w}x{h}.png", video="", link="bid_list", countDown=3)],
        releases=[dict(appId="auction", versionName="1.7.7", versionCode=10707, url="https://manager.example/static/app-1.7.7.apk",
                       appName="拍卖", title="发现新版本 V", description="问题修复", confirm="立即更新", cancel="以后再说", isForced=False,
                       arm64Download=False, downloadBackground=False, date="2026-11-01"),
                  dict(appId="auction", versionName="1.7.8", versionCode=10708, url="https://manager.example/static/app-1.7.8.apk",
                       appName="拍卖", title="发现新版本 V", description="1. 竞拍记录按场次查看\n2. 修复已知问题", confirm="立即更新",
                       cancel="以后再说", isForced=False, arm64Download=False, downloadBackground=False, date="2026-12-01")],
        audit_versions=[],
        cities=[dict(id=530100, name="昆明市", lat=25.04, lng=102.71), dict(id=110100, name="北京市", lat=39.90, lng=116.40)],
        im_tokens={}, devices={}, im_port=int(os.environ.get("IM_SERVER_PORT", "23000")),
        im_staff=[dict(uid=10000, userName="n_kefu_10000", name="在线客服", nickname="小拍", avatar=AUC + "/static/img/kefu.png")],
        im_comment_tags=["回复及时", "态度好", "专业"], im_config={2: dict(welcome="您好，请问有什么可以帮您？", mainMenus=[  # by the category asked (2: the chat screen)
            dict(id="1", text="订单问题", type="msg", murl=""), dict(id="2", text="售后退款", type="msg", murl=""),
            dict(id="3", text="问题反馈", type="jump", murl="https://m.shop.example/app/feedback")])},
        upload_tokens={}, uploads={}, videos={}, feedback=[], question_types=["功能异常", "产品建议", "其他问题"],
        banks=[(1, "中国工商银行"), (2, "中国建设银行"), (3, "招商银行")], cards=[], withdraws=[],
        recharge_types=[(1, "支付宝", 0.0), (2, "银行卡转账", 0.0)],
        refunds=[refund, short], refund_tags=[(1, "商品与描述不符"), (2, "质量问题"), (10, "其他"), (11, "不想要了")],
        violations=[dict(id=3001, userId=1001, orderNo="4001", amount=10000, status=0, type="中标未付款",
                         time="2026-12-01 12:00:00", log=[dict(operName="系统", operContent="中标后超时未付款，生成违约单",
                                                               createTime="2026-12-01 12:00:00")])],
        protocols=[dict(id=1, title="竞拍服务协议", jiafang="拍卖平台", createtime="2026-01-01", chapter=AUC + "/static/img/seal_platform.png",
                        content="<p>竞拍服务协议正文</p>")] +
                  [dict(id=i, title=t, jiafang="通联支付", createtime="2026-01-01", chapter=AUC + "/static/img/seal_allinpay.png", allinpay=True,
                        content="<p>%s正文</p>" % t) for i, t in ((2, "合作廉政协议"), (3, "个人买家合同"), (4, "通联会员电子协议"))],
        signs={},
        batch_offers=[], withdraw_fee_rate=0.001,
        recharges={}, quick_pays={},
        districts={530102: "云南省昆明市五华区", 110105: "北京市朝阳区"},
        streets=[dict(id=1, cityId=530102, name="华山街道", lat=25.045, lng=102.705), dict(id=2, cityId=530102, name="护国街道", lat=25.040, lng=102.713),
                 dict(id=3, cityId=110105, name="建外街道", lat=39.905, lng=116.450)],
        places=[dict(cityId=530102, title="人民中路1号", address="五华区人民中路1号", lat=25.044, lng=102.706),
                dict(cityId=530102, title="护国路广场", address="五华区护国路", lat=25.041, lng=102.712),
                dict(cityId=110105, title="国贸大厦", address="朝阳区建国门外大街1号", lat=39.909, lng=116.459)],
        pushes=[], stats=[], bids=[], pays={}, ledger=[], history={}, next_id=5000,
        addresses=[dict(id=1, userId=1001, name="张三", receiver="张三", phone="13800000001", cityId=530102, cityName="云南省昆明市五华区",
                        streetId=1, streetName="华山街道", addressDetail="人民中路1号", address="人民中路1号", isDefault=True)])


STATE = new_state()


class Reply(Exception):
    def __init__(self, body): self.body = body


def wrap(code, data=None, msg=""):
    return {"code": code, "msg": msg, "userMsg": msg, "data": data}


def ok(data=None, msg=""): return wrap(0, data, msg)


def fail(msg, code=5000, data=None): raise Reply(wrap(code, data, msg))


def nid():
    STATE["next_id"] += 1
    return STATE["next_id"]


# ---------------------------------------------------------------- request
class Q:
    """One request: host, path, params (query + form/JSON/multipart), headers, files."""

    def __init__(self, method, host, path, query, headers, body):
        self.method, self.host, self.path, self.headers = method, host, path, headers
        self.p, self.files, self.json = dict(parse_qsl(query, keep_blank_values=True)), {}, None
        ctype = headers.get("Content-Type", "")
        if body:
            if "json" in ctype or body[:1] in (b"{", b"["):
                try:
                    self.json = json.loads(body.decode("utf-8"))
                    if isinstance(self.json, dict):
                        self.p.update({k: v for k, v in self.json.items()})
                except ValueError:
                    pass
            elif "multipart/form-data" in ctype:
                msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
                for part in msg.iter_parts():
                    name = part.get_param("name", header="content-disposition")
                    if part.get_filename():
                        self.files.setdefault(name, []).append((part.get_filename(), part.get_payload(decode=True)))
                    else:
                        self.p[name] = part.get_content().strip()
            else:
                self.p.update(parse_qsl(body.decode("utf-8"), keep_blank_values=True))

    def get(self, k, default=""):
        v = self.p.get(k, default)
        if isinstance(v, bool):  # JSON values read like the form's text
            return "true" if v else "false"
        return default if v is None else str(v) if isinstance(v, (int, float)) else v

    def int(self, k, default=0):
        try:
            return int(float(self.get(k, default) or default))
        except (TypeError, ValueError):
            return default

    def token(self):
        t = self.headers.get("Authorization") or self.headers.get("token") or self.headers.get("accesstoken") or ""
        if not t:
            m = re.search(r"Authorization=([^;]+)", self.headers.get("Cookie", ""))
            t = m.group(1) if m else self.get("token") or self.get("Authorization")
        return t.strip()

    def user(self, required=True):
        uid, expires = STATE["sessions"].get(self.token(), (None, 0))
        if uid is not None and expires < time.time():  # an expired session answers 1000 like a missing one
            del STATE["sessions"][self.token()]
            uid = None
        if uid is None and required:
            raise Reply(wrap(1000, None, "登录已失效，请重新登录"))
        return STATE["users"].get(uid)


# ---------------------------------------------------------------- images (PNG without libraries)
def png(w, h, pixel):
    rows = b"".join(b"\x00" + bytes(c for x in range(w) for c in pixel(x, y)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 6)) + chunk(b"IEND", b""))


def picture(name, w=200, h=200):
    seed = zlib.crc32(name.encode())
    r, g, b = seed & 0xff, (seed >> 8) & 0xff, (seed >> 16) & 0xff
    return png(w, h, lambda x, y: (r ^ (x * 255 // w), g ^ (y * 255 // h), b, 255))


def static(q):
    rel = next((r for r in STATE["releases"] if r["url"].endswith(q.path)), None)
    if rel:  # a release's package: a zip holding what its version says
        buf = io.BytesIO()
        with zipfile.ZipFile(buf, "w") as z:
            z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nVersion-Name: %s\n" % rel["versionName"])
        return ("application/vnd.android.package-archive", buf.getvalue())
    m = re.search(r"(\d+)x(\d+)", q.path)
    w, h = (min(int(m.group(1)), 1080), min(int(m.group(2)), 2400)) if m else (200, 200)
    return ("image/png", picture(q.path, max(w // 4, 1), max(h // 4, 1)) if m else picture(q.path, w, h))


# ---------------------------------------------------------------- start: splash ad, home, shell
def boot_ad(q):
    city, module = q.int("city"), q.get("moduleId")
    w, h = (q.get("screenSize") or "1080,1920").split(",")[:2]
    for ad in STATE["ads"]:
        if ad["moduleId"] == module and ad["city"] in (0, city):
            return ok(dict(img=AUC + ad["img"].format(w=w, h=h) if ad["img"] else "", video=ad["video"],
                           link=ad["link"], countDown=ad["countDown"]))
    return ok(None)


def product_view(p):
    return dict(id=p["id"], productId=p["id"], title=p["name"], name=p["name"], level=p["level"],
                content="%s | 库存%d" % (p["brandName"], p["storeCount"]), priceStr="%d" % p["price"], price=p["price"],
                desc=p["categoryName"], imagePath=AUC + "/static/img/product_%d.png" % p["id"],
                link="bid_onePriceDetail?id=%d" % p["id"])


def home_floors(q):
    u = q.user(required=False)
    floors = [dict(floortype=1, title="", items=[dict(image=b["image"], link=b["link"], content="") for b in STATE["banners"]]),
              dict(floortype=2, title="公告", items=[dict(content=n["title"], link="announcement_bid") for n in reversed(STATE["notices"])])]
    if u:
        unpaid = [o for o in STATE["orders"] if o["userId"] == u["userId"] and o["status"] == 0]
        if unpaid:
            floors.append(dict(floortype=3, title="待付款订单", link=AUC + "/static/img/order_icon.png",
                               morebtn=dict(name="查看全部", link="%s?type=1" % ORDERS_LINK),
                               items=[dict(title="订单号：%d" % o["id"], content=str(o["id"])) for o in unpaid]))
    now = time.time()
    floors.append(dict(floortype=4, title="拍卖专场", text="每日准时开拍", morebtn=dict(name="更多", link="bid_list"),
                       items=[dict(image=b["image"], link="bid_list?batchId=%d" % b["id"], title=b["title"],
                                   content="正在拍卖" if b["start"] <= now else "暂未开始，敬请期待")
                              for b in STATE["batches"][:2]]))
    floors.append(dict(floortype=5, title="一口价", text="好货直接买", morebtn=dict(name="更多", link="bid_query_list")))
    return ok(floors)


LEVEL_ORDER = ["S", "A+", "A", "B+", "B", "C"]


def one_price_list(q):
    items = [p for p in STATE["products"].values() if p["onePrice"] and p["status"] == 1]
    cat, brand, kw = q.get("categoryId"), q.get("brandId"), q.get("name")
    lo, hi = q.get("minPrice"), q.get("maxPrice")
    levels = [x for x in q.get("levelStr").split(",") if x]
    stores = [x for x in q.get("storeStr").split(",") if x]
    if cat: items = [p for p in items if str(p["categoryId"]) in cat.split(",")]
    if brand: items = [p for p in items if str(p["brandId"]) in brand.split(",")]
    if kw: items = [p for p in items if kw.lower() in p["name"].lower()]
    if lo: items = [p for p in items if p["price"] >= float(lo)]
    if hi: items = [p for p in items if p["price"] <= float(hi)]
    if levels: items = [p for p in items if p["level"] in levels]
    if stores: items = [p for p in items if p["store"] in stores]
    sort = q.int("sort")
    keys = {1: (lambda p: p["price"], False), 2: (lambda p: p["price"], True),
            3: (lambda p: LEVEL_ORDER.index(p["level"]), False), 4: (lambda p: LEVEL_ORDER.index(p["level"]), True)}
    if sort in keys:
        items.sort(key=keys[sort][0], reverse=keys[sort][1])
    return ok(page([product_view(p) for p in items], q))


def filter_products(q):
    """The products the level and warehouse filters offer: type auctioning those on sale, any other type all of them."""
    return [p for p in STATE["products"].values() if q.get("type") != "auctioning" or p["status"] == 1]


def level_stages(q):
    """The levels of those products: 全部 (all of them) first, then a stage a letter (A: A+ and A)."""
    levels = [x for x in LEVEL_ORDER if x in {p["level"] for p in filter_products(q)}]
    stages = {}
    for x in levels: stages.setdefault(x[0], []).append(x)
    return ok([dict(name="全部", items=levels, select=False, all=True)] +
              [dict(name="%s级" % k, items=v, select=False, all=False) for k, v in stages.items()])


def warehouses(q):
    return ok(list(dict.fromkeys(p["store"] for p in filter_products(q))))


def page(rows, q, size_key="size"):
    size, cur = max(q.int(size_key, 20), 1), max(q.int("currentPage", q.int("current", 1)), 1)
    pages = max((len(rows) + size - 1) // size, 1)
    return dict(records=rows[(cur - 1) * size:cur * size], total=len(rows), size=size, current=cur, pages=pages)


def brand_list(q):
    cats = [c for c in STATE["brands"].items() if not q.get("batchId") or str(c[0]) == q.get("batchId")]
    return ok([dict(categoryId=cid, categoryName=name, brandList=[dict(id=b, brandId=b, name=n, check=False) for b, n in bl])
               for cid, (name, bl) in cats])


def push_info(q):
    u = q.user(required=False)
    mine = [m for m in STATE["pushes"] if u and m["userId"] == u["userId"] and not m["shown"]]
    if not mine:
        return ok(dict(needShowAlert=False))
    m = mine[0]
    m["shown"] = True
    return ok(dict(needShowAlert=True, dialogTitle=m["title"], messageInfo=dict(content=m["content"], url=m["url"]),
                   button=dict(text=m.get("button", "查看"))))


def floor_count(q):
    u = q.user(required=False)
    if not u:
        return ok(dict(messageCount=0, easyBuyCount=0, cartCount=0))
    uid = u["userId"]
    return ok(dict(messageCount=sum(1 for m in STATE["messages"] if m["userId"] == uid and not m["read"]),
                   easyBuyCount=len(STATE["wish"].get(uid, [])), cartCount=len(STATE["cart"].get(uid, []))))


# ---------------------------------------------------------------- account: login, SMS, captcha, user
def user_by_account(acc):
    return next((u for u in STATE["users"].values() if acc in (u["phoneNum"], u["userName"])), None)


SESSION_SECONDS = int(os.environ.get("SESSION_SECONDS", 7 * 86400))


def drop_sessions(uid):
    for t in [t for t, (u, _) in STATE["sessions"].items() if u == uid]:
        del STATE["sessions"][t]


def session_for(u):
    tok = secrets.token_hex(16)
    STATE["sessions"][tok] = (u["userId"], time.time() + SESSION_SECONDS)
    # the app takes the session's userName as the account's phone (SMS codes, pay password, phone change)
    return dict(userId=u["userId"], userName=u["phoneNum"], nickName=u["nickName"], nickname=u["nickName"],
                token=tok, phoneNum=u["phoneNum"], headPic=u["avatar"], avatar=u["avatar"],
                realNameVerified=u["realNameVerified"], autoPay=u.get("autoPay", False), pwdFlag=0, pwdMsgTip="")


def slider_gate(acc):
    """After two failed attempts an account needs a passed slider captcha before the next try."""
    if STATE["login_fail"].get(acc, 0) >= 2:
        if STATE["slider_passes"] <= 0:
            raise Reply(wrap(2000, dict(needSliderVerify=True), "请完成滑块验证"))
        STATE["slider_passes"] -= 1
        STATE["login_fail"][acc] = 0


def refuse(acc, msg):
    STATE["login_fail"][acc] = STATE["login_fail"].get(acc, 0) + 1
    raise Reply(wrap(2000, dict(needSliderVerify=False), msg))


def login(q):
    acc, pwd = q.get("username"), q.get("password")
    slider_gate(acc)
    u = user_by_account(acc)
    if not u or u["password"] != pwd:
        refuse(acc, "账号或密码错误")
    STATE["login_fail"].pop(acc, None)
    return ok(session_for(u))


def send_sms(q, purpose):
    phone = q.get("phoneNum") or q.get("phone")
    if not re.fullmatch(r"1\d{10}", phone or ""):
        fail("请输入正确的手机号")
    n = SMS_DIGITS.get(purpose, 6)
    code = "%0*d" % (n, RND.randrange(10 ** n))
    STATE["sms"][phone] = dict(code=code, purpose=purpose, time=time.time())
    print("SMS to %s (%s): %s" % (phone, purpose, code), flush=True)
    return ok("", "验证码已发送")


def check_sms(phone, code):
    s = STATE["sms"].get(phone)
    if not s or s["code"] != code or time.time() - s["time"] > 600:
        return False
    del STATE["sms"][phone]
    return True


def login_send_verify(q):
    slider_gate(q.get("phoneNum"))
    return send_sms(q, "login")


def dynamic_login(q):
    phone = q.get("phoneNum")
    slider_gate(phone)
    if not check_sms(phone, q.get("SMSCode")):
        refuse(phone, "验证码错误")
    u = user_by_account(phone)
    if not u:  # an SMS login registers a new number
        uid = nid()
        u = STATE["users"][uid] = dict(userId=uid, userName="u" + phone[-4:], nickName="用户" + phone[-4:], phoneNum=phone,
                                       password=secrets.token_hex(8), realName="", realNameVerified=False, memberType=0,
                                       avatar=AUC + "/static/img/avatar.png", balance=0, faceVerify=False,
                                       verifyChannel="", secondPasswordSet=False)
    return ok(session_for(u))


def reset_password(q):
    phone, pwd = q.get("phoneNum"), q.get("newPassword")
    u = user_by_account(phone)
    if not u: fail("该手机号未注册")
    if len(pwd) < 6: fail("密码至少6位")
    if not check_sms(phone, q.get("SMSCode")): fail("验证码错误")
    u["password"] = pwd
    drop_sessions(u["userId"])
    return ok("", "密码已重置")


def update_token(q):
    u = q.user()
    del STATE["sessions"][q.token()]
    return ok(session_for(u))


def captcha_code(q):
    gx, gy = RND.randrange(80, 240), RND.randrange(20, 140)
    STATE["captchas"][q.get("token")] = dict(x=gx, y=gy)
    print("CAPTCHA %s: gap at x=%d, y=%d (dp of the 300x200 image)" % (q.get("token"), gx, gy), flush=True)
    base = lambda x, y: ((x * 3 + y) % 256, (y * 2) % 256, (x + 90) % 256, 255)
    hole = lambda x, y: gx <= x < gx + 40 and gy <= y < gy + 40
    full = [[(0, 0, 0, 160) if hole(x, y) else base(x, y) for x in range(300)] for y in range(200)]
    order = list(range(20)); RND.shuffle(order)
    src = {}  # position i of the sent image holds the tile of slot order[i]
    for i, slot in enumerate(order):
        src[(i % 10, i // 10)] = (slot % 10, slot // 10)
    normal = png(300, 200, lambda x, y: full[src[(x // 30, y // 100)][1] * 100 + y % 100][src[(x // 30, y // 100)][0] * 30 + x % 30])
    small = png(40, 40, lambda x, y: base(gx + x, gy + y))
    b64 = lambda d: "data:image/png;base64," + base64.b64encode(d).decode()
    return ok(dict(normal=b64(normal), small=b64(small), array=",".join(map(str, order)), y=gy))


def captcha_check(q):
    c = STATE["captchas"].pop(q.get("token"), None)
    if not c or abs(q.int("point", -99) - c["x"]) > 4:
        fail("验证失败")
    STATE["slider_passes"] += 1
    return ok("", "验证成功")


# The order list's tabs: (tab value, name, order status); the values are the ones the mine tab's links carry
# (getPageOrderList?type=N, as PersonMenuAdapter counts them), 0 = all.
ORDER_TABS = [(0, "全部", None), (1, "待付款", 0), (3, "待发货", 1), (4, "待收货", 2), (6, "已完成", 3)]
ORDERS_LINK = "app/order/getPageOrderList"


def services(uid):
    """The mine tab's service menu; a batch payment of the unpaid orders while there are some."""
    unpaid = [o for o in STATE["orders"] if o["userId"] == uid and o["status"] == 0]
    item = lambda n, title, link, count=0: dict(title=title, imagePath=AUC + "/static/img/svc_%d.png" % n, count=count, link=link)
    rows = [item(1, "我的竞拍", "my_bid"), item(7, "历史拍卖", "app/auction_history_list")]
    if unpaid:
        rows.append(item(2, "合并付款", "bid_payment?subid=%s&needpay=%d" % (",".join(str(o["id"]) for o in unpaid),
                                                                       sum(o["total"] for o in unpaid)), len(unpaid)))
    return rows + [item(8, "原余额提现", "app/balanceManagement"), item(9, "银行卡管理", "app/native/allinpayBankList"),
                   item(3, "收货地址", "https://m.shop.example/app/user/getAddress"), item(4, "平台公告", "announcement_bid"),
                   item(5, "回收小票", "bid_recycleReceipt"), item(6, "问题反馈", "https://m.shop.example/app/feedback")]


def center_view(u):
    """The mine tab's menu; with the user's fields when signed in (u None: the menu only, nothing counted)."""
    uid = u and u["userId"]
    orders = [o for o in STATE["orders"] if o["userId"] == uid]
    count = lambda s: sum(1 for o in orders if o["status"] == s)
    items = [dict(title="我的订单", moreText="全部订单", moreLink=ORDERS_LINK,
                  menuList=[dict(title=t, imagePath=AUC + "/static/img/menu_%d.png" % s, count=count(s),
                                 link="%s?type=%d" % (ORDERS_LINK, v)) for v, t, s in ORDER_TABS if s is not None]),
             dict(title="退款/售后", moreText="", moreLink="", menuList=[  # the refund list's tabs, by refund status
                 dict(title=t, imagePath=AUC + "/static/img/refund_%d.png" % s, link="app/refund/page/v1?status=%d" % s,
                      count=sum(1 for r in STATE["refunds"] if r["userId"] == uid and r["status"] == s))
                 for s, t in [(1, "待审核"), (2, "待实物审核"), (3, "审核通过"), (0, "审核不通过")]]),
             dict(title="我的服务", moreText="", moreLink="", menuList=services(uid))]
    if not u: return dict(items=items)
    return dict(userMenu=dict(userName=u["userName"], nickName=u["nickName"], realName=u["realName"], avatar=u["avatar"],
                              realNameVerified=u["realNameVerified"], memberType=u["memberType"],
                              allinpayProperty="%.2f" % (u["balance"] / 100), property="%.2f" % (u["balance"] / 100)),
                verifyChannel=u["verifyChannel"], faceVerify=u["faceVerify"], allinpayShowJiuji=False,
                secondPasswordSetFlag=u["secondPasswordSet"], items=items)


def personal_center(q): return ok(center_view(q.user(required=bool(q.token()))))  # no session: the menu; a lost one: 1000


def personal_info(q):
    u = q.user()
    return ok(dict(avatar=u["avatar"], faceVerify=u["faceVerify"], phone=u["phoneNum"], realNameVerified=u["realNameVerified"],
                   realNameVerifiedType=1 if u["realNameVerified"] else 0, userRealName=u["realName"],
                   verifyChannel=u["verifyChannel"]))


# ---------------------------------------------------------------- cart, messages
def cart_list(q):
    u = q.user()
    rows = [dict(product_view(STATE["products"][pid]), price="%d" % STATE["products"][pid]["price"],
                 flag=STATE["products"][pid]["status"], checked=False)
            for pid in STATE["cart"].setdefault(u["userId"], []) if pid in STATE["products"]]
    return ok(dict(cartId=u["userId"], num=len(rows), product=rows))


def cart_add(q):
    u, pid = q.user(), q.int("productId")
    if pid not in STATE["products"]: fail("商品不存在")
    cart = STATE["cart"].setdefault(u["userId"], [])
    if pid in cart: fail("商品已在购物车中")
    cart.append(pid)
    return ok(len(cart), "已加入购物车")


def cart_del(q):
    u = q.user()
    ids = {int(x) for x in q.get("productIds").split(",") if x.strip().isdigit()}
    STATE["cart"][u["userId"]] = [p for p in STATE["cart"].get(u["userId"], []) if p not in ids]
    return ok("", "删除成功")


def unread_types(q):
    u = q.user()
    types = sorted({m["type"] for m in STATE["messages"] if m["userId"] == u["userId"]})
    return ok([dict(type=t, count=sum(1 for m in STATE["messages"] if m["userId"] == u["userId"] and m["type"] == t and not m["read"]))
               for t in types])


def set_read(q):
    u = q.user()
    for m in STATE["messages"]:
        if m["userId"] == u["userId"] and m["type"] == q.int("type"):
            m["read"] = True
    return ok(True)


def stats_upload(q):
    STATE["stats"].append(q.json if q.json is not None else q.p)
    return ok(True)


# ---------------------------------------------------------------- product detail, bids, orders
def product_of(q, key):
    p = STATE["products"].get(q.int(key))
    if not p: fail("商品不存在")
    return p


def one_price_detail(q):
    p = product_of(q, "id")
    return ok(dict(product_view(p), productImages=[AUC + "/static/img/product_%d_%d.png" % (p["id"], i) for i in (1, 2)],
                   storeCount=p["storeCount"], status=p["status"], inCart=p["id"] in STATE["cart"].get((q.user(False) or {}).get("userId"), [])))


def auction_detail(q):
    p = product_of(q, "productId")
    u = q.user(required=False)
    bids = sorted((b for b in STATE["bids"] if b["productId"] == p["id"]), key=lambda b: -b["offer"])
    mine = [b for b in bids if u and b["userId"] == u["userId"]]
    rank = next((i + 1 for i, b in enumerate(bids) if u and b["userId"] == u["userId"]), 0)
    return ok(dict(batchId=q.get("batchId"), auctionType=1, auctionStatus=1, productName=p["name"], productNo=str(p["id"]),
                   level=p["level"], desc=p["categoryName"], priceStr="%d" % (bids[0]["offer"] if bids else p["price"]),
                   startPrice=str(p["price"]), startPriceStr="%d" % p["price"], startingPriceStr="%d" % p["price"],
                   myRank=str(rank) if rank else "", myOfferStr="¥ %d" % mine[0]["offer"] if mine else "",  # the amount is its second word
                   productImages=[AUC + "/static/img/product_%d.png" % p["id"]], flag=bool(mine),
                   baseItemList=p["report"]["base"], usedItemList=p["report"]["used"],
                   functionItemList=p["report"]["function"], faceItemList=p["report"]["face"],
                   buttonVO=dict(text="出价", fontColor="#FFFFFF", backgroundColors=["#FF5A5F", "#FF2D55"]),
                   auctionRankList=[dict(userName=STATE["users"][b["userId"]]["userName"][:2] + "***", time=b["time"],
                                         offer="%d" % b["offer"]) for b in bids[:10]]))


def offer(q):
    u, p = q.user(), product_of(q, "productId")
    if p["onePrice"]: fail("一口价商品不能出价")
    price = q.int("offer")
    top = max([b["offer"] for b in STATE["bids"] if b["productId"] == p["id"]] or [p["price"] - 1])
    if price <= top: fail("出价需高于当前最高价%d" % top)
    STATE["bids"].append(dict(productId=p["id"], userId=u["userId"], offer=price, batchId=q.get("batchId"),
                              time=time.strftime("%Y-%m-%d %H:%M:%S")))
    return ok(dict(productId=p["id"], goodId=p["id"], name=p["name"], level=p["level"], des=p["categoryName"],
                   currentProductHighestOffer=str(price), currentUserHighestOffer=str(price),
                   currentUserHighestOfferStr="%d" % price, joinFlag=1, productState=1,
                   startingPrice=str(p["price"]), startingPriceStr="%d" % p["price"]), "出价成功")


STATUS = {0: "待付款", 1: "待发货", 2: "待收货", 3: "已完成", 4: "已取消"}
STATUS_LOG = {1: "已付款", 2: "已发货", 3: "已完成", 4: "已取消"}
ACTIONS = {0: [("取消订单", "orderCancel"), ("去付款", "orderPay")], 2: [("确认收货", "confirmReceive")],
           3: [("删除订单", "orderDelete")], 4: [("删除订单", "orderDelete")]}


def make_order(u, pids):
    items = [STATE["products"][pid] for pid in pids if pid in STATE["products"] and STATE["products"][pid]["status"] == 1]
    if not items: fail("没有可购买的商品")
    for p in items:
        p["status"] = 2  # sold
    o = dict(id=nid(), userId=u["userId"], productIds=[p["id"] for p in items], status=0,
             total=sum(p["price"] for p in items), time=time.strftime("%Y-%m-%d %H:%M:%S"))
    o["log"] = [dict(label="已下单", content="订单已提交，等待付款", time=o["time"])]
    STATE["orders"].append(o)
    return o


def order_view(o):  # the row (MyOrderAdapter) shows desc, then totalPrice, then "(totalBuyFee)"
    names = "、".join(STATE["products"][pid]["name"] for pid in o["productIds"])
    return dict(orderNo=str(o["id"]), status=o["status"], statusStr=STATUS[o["status"]], orderTypeDes="一口价",
                desc="%s\n共%d件商品 合计：¥" % (names, len(o["productIds"])), totalPrice="%d" % o["total"], totalBuyFee="含服务费¥0",
                orderTotalPrice="%d" % o["total"], orderTime=o["time"],
                buttons=([dict(text="申请售后", action="", fontColor="#333333", url="app/refund/apply?subId=%d" % o["id"], tip="")]
                         if o["status"] in (1, 2, 3) else []) + [dict(text=t, action=a, fontColor="#333333", url="", tip="") for t, a in ACTIONS.get(o["status"], [])])


def direct_buy(q):
    if not product_of(q, "productId")["onePrice"]: fail("拍卖商品不能直接购买")
    return ok(str(make_order(q.user(), [q.int("productId")])["id"]), "下单成功")


def cart_buy(q):
    u = q.user()
    pids = [int(x) for x in q.get("productIds").split(",") if x.strip().isdigit()]
    o = make_order(u, pids)
    STATE["cart"][u["userId"]] = [p for p in STATE["cart"].get(u["userId"], []) if p not in o["productIds"]]
    return ok(str(o["id"]), "下单成功")


def my_order(q, no=None):
    u = q.user()
    o = next((o for o in STATE["orders"] if str(o["id"]) == (no or q.get("orderNo")) and o["userId"] == u["userId"]), None)
    if not o: fail("订单不存在")
    return u, o


def order_list(q):
    u = q.user()
    t = q.int("type")
    status = next((s for v, _, s in ORDER_TABS if v == t), -1)
    rows = [o for o in reversed(STATE["orders"]) if o["userId"] == u["userId"] and (t == 0 or o["status"] == status)]
    pg = page([order_view(o) for o in rows], q)
    return ok(dict(tabs=[dict(tabText=n, tabVal=v) for v, n, _ in ORDER_TABS],
                   orderData=pg["records"], currentPage=pg["current"], totalPage=pg["pages"]))


def order_detail(q):
    u, o = my_order(q)
    prods = [STATE["products"][pid] for pid in o["productIds"]]
    return ok(dict(userType=1, orderBaseInfo=dict(orderNo=str(o["id"]), orderTime=o["time"], userName=u["userName"]),
                   priceInfo=dict(totalPrice="%d" % o["total"], refundPrice="0", totalBuyFee="0", payFee="0",
                                  orderNeedPayPrice="%d" % (o["total"] if o["status"] == 0 else 0)),
                   productInfoList=[dict(productId=p["id"], productName=p["name"], productNo=str(p["id"]), level=p["level"],
                                         imagePath=AUC + "/static/img/product_%d.png" % p["id"], des=p["categoryName"],
                                         number=1, dealPrice="%d" % p["price"], finalPrice="%d" % p["price"],
                                         payPrice="%d" % p["price"], productStatus=o["status"], tags=[]) for p in prods],
                   buttons=order_view(o)["buttons"]))


def order_step(frm, to, msg):
    def h(q):
        u, o = my_order(q)
        if o["status"] not in frm: fail("订单状态已变更")
        if to is None:
            STATE["orders"].remove(o)
        else:
            o["status"] = to
            o.setdefault("log", []).append(dict(label=STATUS_LOG[to], content=msg, time=fmt_time(time.time())))
            if to == 4:
                for pid in o["productIds"]: STATE["products"][pid]["status"] = 1
        return ok(True, msg)
    return h


def pay_apply(q):
    u = q.user()
    nos = (q.json or {}).get("orderNoList") or []
    orders = [my_order(q, str(n))[1] for n in nos]
    if not orders or any(o["status"] != 0 for o in orders): fail("订单不可支付")
    total = sum(o["total"] for o in orders) * 100
    if total > u["balance"]: fail("余额不足")
    pay = STATE["pays"][str(nid())] = dict(userId=u["userId"], orders=[o["id"] for o in orders], total=total)
    key = [k for k, v in STATE["pays"].items() if v is pay][0]
    send_sms(Q("GET", "", "", "phoneNum=" + u["phoneNum"], {}, b""), "pay")
    return ok(dict(collectOrderNo=key, bizOrderNo=",".join(map(str, pay["orders"]))))


def pay_confirm(q):
    u = q.user()
    pay = STATE["pays"].get(str(q.get("collectOrderNo")))
    if not pay or pay["userId"] != u["userId"]: fail("支付单不存在")
    if not check_sms(u["phoneNum"], str(q.get("smsCode"))): fail("验证码错误")
    if pay["total"] > u["balance"]: fail("余额不足")
    u["balance"] -= pay["total"]
    for o in STATE["orders"]:
        if o["id"] in pay["orders"]:
            o["status"] = 1
            o.setdefault("log", []).append(dict(label="已付款", content="余额支付成功", time=fmt_time(time.time())))
    STATE["ledger"].append(dict(userId=u["userId"], kindName="订单支付", comment="订单" + ",".join(map(str, pay["orders"])),
                                money="-%.2f" % (pay["total"] / 100), smoney="%.2f" % (u["balance"] / 100),
                                dtime=time.strftime("%Y-%m-%d %H:%M:%S")))
    del STATE["pays"][str(q.get("collectOrderNo"))]
    return ok(True, "支付成功")


# ---------------------------------------------------------------- wallet, addresses, messages, search
def balance(q):
    u = q.user()
    return ok(dict(id=str(u["userId"]), balance="%.2f" % (u["balance"] / 100), phone=u["phoneNum"], payVerifyType=1))


def ledger(q):
    u = q.user()
    rows = [r for r in reversed(STATE["ledger"]) if r["userId"] == u["userId"]]
    pg = page(rows, dict_q(q, currentPage=q.int("page", 1)))
    return ok(dict(currentPage=pg["current"], totalPage=pg["pages"], details=pg["records"]))


def dict_q(q, **kw):
    c = Q("GET", q.host, q.path, "", q.headers, b"")
    c.p, c.json = dict(q.p, **{k: str(v) for k, v in kw.items()}), q.json
    return c


def addresses(q):
    u = q.user()
    return ok([a for a in STATE["addresses"] if a["userId"] == u["userId"]])


def address_save(q):
    u = q.user()
    if not q.get("receiver") or not re.fullmatch(r"1\d{10}", q.get("phone")): fail("请填写收货人和正确的手机号")
    aid = q.int("id")
    a = next((a for a in STATE["addresses"] if a["id"] == aid and a["userId"] == u["userId"]), None)
    if aid and not a: fail("地址不存在")
    if not a:
        a = dict(id=nid(), userId=u["userId"])
        STATE["addresses"].append(a)
    a.update(name=q.get("receiver"), receiver=q.get("receiver"), phone=q.get("phone"), cityId=q.int("cityId"),
             cityName=q.get("cityName"), streetId=q.int("streetId"), streetName=q.get("streetName"),
             addressDetail=q.get("addressDetail"), address=q.get("addressDetail"),
             isDefault=str(q.get("isDefault")).lower() == "true")
    if a["isDefault"]:
        for b in STATE["addresses"]:
            if b is not a and b["userId"] == u["userId"]: b["isDefault"] = False
    return ok(dict(addressId=str(a["id"])), "保存成功")


def address_of(q):
    u = q.user()
    a = next((a for a in STATE["addresses"] if str(a["id"]) == q.get("addressId") and a["userId"] == u["userId"]), None)
    if not a: fail("地址不存在")
    return u, a


def address_del(q):
    STATE["addresses"].remove(address_of(q)[1])
    return ok("", "删除成功")


def address_default(q):
    u, a = address_of(q)
    on = not a["isDefault"]
    for b in STATE["addresses"]:
        if b["userId"] == u["userId"]: b["isDefault"] = False
    a["isDefault"] = on
    return ok("", "已设为默认" if on else "已取消默认")


def message_page(q):
    u = q.user()
    rows = [m for m in reversed(STATE["messages"]) if m["userId"] == u["userId"] and (not q.int("type") or m["type"] == q.int("type"))]
    pg = page([dict(id=m["id"], title=m["title"], content=m["content"], time=m["time"], read=m["read"], link=m.get("link", "").format(phone=u["phoneNum"]))
               for m in rows], q)
    return ok(dict(currentPage=pg["current"], totalPage=pg["pages"], msgList=pg["records"]))


def message_news(q):
    """The news flash (and the message centre's strip, its first item): the notices, each with its own link."""
    return ok(dict(floortype=2, title="平台公告", link="", spacing=0,
                   items=[dict(title=n["title"], content=n["title"], link=n["link"], image="", type=1) for n in reversed(STATE["notices"])]))


def remember_search(q, kw):
    """The signed-in user's search history (getHistorySearch/v1), newest first, each word once."""
    u = q.user(required=False)
    if kw and u:
        h = STATE["history"].setdefault(u["userId"], [])
        if kw in h: h.remove(kw)
        h.insert(0, kw)


def search_suggest(q):
    kw = q.get("keyword").lower()
    remember_search(q, kw)
    names = sorted({p["name"] for p in STATE["products"].values() if kw and kw in p["name"].lower()})
    return ok([dict(name=n) for n in names[:q.int("count", 20)]])


def search_history(q): return ok(STATE["history"].get(q.user()["userId"], [])[:20])


def search_history_del(q):
    STATE["history"][q.user()["userId"]] = []
    return ok("", "已清空")


# ---------------------------------------------------------------- auction hall and batches
def batch_state(b):
    now = time.time()
    return 1 if b["start"] <= now < b["start"] + b["hours"] * 3600 else (0 if now < b["start"] else 2)


def batch_products(b):
    return [p for p in STATE["products"].values() if not p["onePrice"] and p["categoryId"] == b["categoryId"]]


def top_offer(p):
    return max([x["offer"] for x in STATE["bids"] if x["productId"] == p["id"]] or [0])


def fmt_time(t): return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(t))


def hall_old(q):
    rows = [dict(id=b["id"], batchno=str(b["id"]), title=b["title"], img=b["image"], kind=str(b["categoryId"]),
                 count=len(batch_products(b)), quoteCount=sum(1 for x in STATE["bids"] if x["batchId"] == str(b["id"])),
                 quoteTotal=str(sum(top_offer(p) for p in batch_products(b))), starttime=fmt_time(b["start"]),
                 endtime=fmt_time(b["start"] + b["hours"] * 3600)) for b in STATE["batches"]]
    pg = page(rows, dict_q(q, currentPage=q.int("page", 1), size=10))
    return ok(dict(page=pg["current"], totalPage=pg["pages"], data=pg["records"]))


def hall(q):
    t = q.int("auctionType")
    rows = []
    for b in STATE["batches"]:
        if t and b["auctionType"] != t: continue
        prices = [p["price"] for p in batch_products(b)] or [0]
        left = b["start"] - time.time() if batch_state(b) == 0 else b["start"] + b["hours"] * 3600 - time.time()
        rows.append(dict(batchId=b["id"], id=b["id"], batchName=b["title"], productNum=len(batch_products(b)),
                         auctionType=b["auctionType"], state=batch_state(b), startTime=fmt_time(b["start"]),
                         countdown=str(max(int(left), 0)), startPrice=str(min(prices)), lowestPrice=str(min(prices)),
                         highestPrice=str(max(prices))))
    return ok(dict(batchVOList=page(rows, q)["records"]))


def follow(q):
    u = q.user()
    b = next((b for b in STATE["batches"] if str(b["id"]) == q.get("batchno")), None)
    if not b: fail("场次不存在")
    b.setdefault("followers", set()).add(u["userId"])
    return ok("", "已设置开拍提醒")


def batch_product_list(q):
    b = next((b for b in STATE["batches"] if str(b["id"]) == str(q.get("batchId"))), None)
    if not b: fail("场次不存在")
    u = q.user(required=False)
    rows = []
    for p in of_models(q, batch_products(b)):
        if q.int("categoryId") and p["categoryId"] != q.int("categoryId"): continue
        if q.int("brandId") and p["brandId"] != q.int("brandId"): continue
        mine = max([x["offer"] for x in STATE["bids"] if u and x["productId"] == p["id"] and x["userId"] == u["userId"]] or [0])
        rows.append(dict(productId=p["id"], goodId=p["id"], name=p["name"], level=p["level"], des=p["categoryName"],
                         advisePrice=str(p["price"]), startingPrice=str(p["price"]), startingPriceStr="%d" % p["price"],
                         currentProductHighestOffer=str(top_offer(p)), currentUserHighestOffer=str(mine),
                         currentUserHighestOfferStr="%d" % mine if mine else "", joinFlag=1 if mine else 0,
                         productState=batch_state(b), auctionType=b["auctionType"], auctionTypeName="暗拍"))
    left = b["start"] + b["hours"] * 3600 - time.time()
    return ok(dict(name=b["title"], countdown=str(max(int(left), 0)), products=dict(page(rows, q), searchCount=True, orders=[])))


def my_bids(q):
    """The user's offers, best per product, newest first (batchFlag 1: batch in progress, 2: ended)."""
    u = q.user()
    levels, stores = [x for x in q.get("levelStr").split(",") if x], q.p.get("storeList") or []
    best = {}
    for b in STATE["bids"]:
        if b["userId"] == u["userId"] and b["offer"] > best.get(b["productId"], {}).get("offer", -1):
            best[b["productId"]] = b
    rows = []
    for pid, b in sorted(best.items(), key=lambda kv: kv[1]["time"], reverse=True):
        p = STATE["products"][pid]
        batch = next((x for x in STATE["batches"] if str(x["id"]) == str(b["batchId"])), None)
        st = batch_state(batch) if batch else 2
        if q.int("batchFlag") and (st == 2) != (q.int("batchFlag") == 2): continue
        if q.int("categoryId") and p["categoryId"] != q.int("categoryId"): continue
        if q.int("brandId") and p["brandId"] != q.int("brandId"): continue
        if levels and p["level"] not in levels or stores and p["store"] not in stores: continue
        lead = top_offer(p) == b["offer"]
        rows.append(dict(productId=pid, productName=p["name"], level=p["level"], productSpec=p["categoryName"],
                         batchId=str(b["batchId"]), batchFlag=2 if st == 2 else 1, batchStatus=str(st),
                         offer=str(b["offer"]), offerStr="%d" % b["offer"], advicePrice=str(p["price"]),
                         advicePriceStr="%d" % p["price"], priceDiff=str(top_offer(p) - b["offer"]), createTime=b["time"],
                         auctionStatus=1 if lead else 0, auctionStatusStr="领先" if lead else "出局", productStatus=st))
    return ok(dict(page(rows, q), searchCount=True, orders=[]))


def batch_of(q, key="batchId"):
    b = next((b for b in STATE["batches"] if str(b["id"]) == q.get(key)), None)
    if not b: fail("场次不存在")
    return b


def batch_offer(q, prods=None):
    """One offer for every product of a batch (general cargo), or for the given products of it."""
    u, b = q.user(), batch_of(q)
    if batch_state(b) != 1: fail("该场次不在竞拍中")
    price = q.int("offer")
    if price <= 0: fail("请输入出价")
    prods = prods or batch_products(b)
    if price < sum(p["price"] for p in prods): fail("出价不能低于起拍总价%d" % sum(p["price"] for p in prods))
    STATE["batch_offers"] = [x for x in STATE["batch_offers"] if not (x["userId"] == u["userId"] and x["batchId"] == b["id"])]
    STATE["batch_offers"].append(dict(userId=u["userId"], batchId=b["id"], offer=price, time=fmt_time(time.time()),
                                      productIds=[p["id"] for p in prods]))
    return ok(True, "出价成功")


def batch_summary(q):
    b = batch_of(q)
    prods = of_models(q, matching(q, batch_products(b)))
    return ok(dict(productNumStr="共%d件" % len(prods), priceStr="%d" % sum(p["price"] for p in prods)))


def bid_filters(q):
    u = q.user()
    return filters_of(STATE["products"][pid] for pid in {x["productId"] for x in STATE["bids"] if x["userId"] == u["userId"]})


def filters_of(products):
    """The filter of a product list: its categories, each with its brands."""
    cats = {}
    for p in products:
        cats.setdefault((p["categoryId"], p["categoryName"]), {})[p["brandId"]] = p["brandName"]
    return ok(dict(auctions=[dict(auctionType=1, name="暗拍")],
                   categoryAndBrandVOList=[dict(categoryId=c, categoryName=n, brandList=[dict(id=b, brandId=b, name=bn, check=False)
                                                                                        for b, bn in bs.items()])
                                           for (c, n), bs in sorted(cats.items())]))


def my_bid_batches(q):
    """my_bids grouped by batch."""
    u = q.user()
    rows = my_bids(dict_q(q, size=1000, currentPage=1))["data"]["records"]
    out = []
    for b in STATE["batches"]:
        mine = [r for r in rows if r["batchId"] == str(b["id"])]
        if not mine: continue
        st = batch_state(b)
        out.append(dict(batchId=str(b["id"]), batchName=b["title"], startTime=fmt_time(b["start"]),
                        endTime=fmt_time(b["start"] + b["hours"] * 3600), batchFlag=2 if st == 2 else 1,
                        batchFlagStr="已结束" if st == 2 else "竞拍中", auctionType=b["auctionType"], offerNum=len(mine),
                        successOfferNum=sum(1 for r in mine if r["auctionStatus"] == 1),
                        auctionBackHisVOIPage=dict(current=1, pages=1, total=len(mine), size=len(mine), records=mine)))
    return ok(dict(page(out, q), searchCount=True, orders=[]))


def earliest_bid(q):
    u = q.user()
    times = [b["time"] for b in STATE["bids"] if b["userId"] == u["userId"]]
    return ok(min(times) if times else fmt_time(time.time()))


# ---------------------------------------------------------------- easy-buy wish list
SKU_COLORS = ["64G", "128G", "256G"]


def skus(pid):
    p = STATE["products"].get(pid)
    return [dict(ppid=pid * 10 + i, productColor=c, pid=pid) for i, c in enumerate(SKU_COLORS)] if p else []


def sku_list(q):
    pids = [int(x) for x in q.get("pids").split(",") if x.strip().isdigit()]
    if not pids or pids[0] not in STATE["products"]: fail("商品不存在")
    p = STATE["products"][pids[0]]
    return ok(dict(name=p["name"], productId=p["id"], shotName=p["name"], skuList=[s for pid in pids for s in skus(pid)]))


def wish_save(q):
    u = q.user()
    body = q.json or {}
    wish = STATE["wish"].setdefault(u["userId"], [])
    given = [w for w in body.get("products") or [] if int(w.get("pid") or 0) in STATE["products"]]
    if not given: fail("请选择商品")
    if not body.get("isAdd"):  # an update replaces the model's chosen skus
        pids = {int(w["pid"]) for w in given}
        wish[:] = [w for w in wish if w["pid"] not in pids]
    for w in given:
        if not any(x["ppid"] == int(w["ppid"]) for x in wish):
            wish.append(dict(pid=int(w["pid"]), ppid=int(w["ppid"]), pic=w.get("pic") or "", remind=False))
    return ok(True, "已加入易买清单")


def wish_list(q):
    u = q.user()
    models = {}
    for w in STATE["wish"].get(u["userId"], []):
        p = STATE["products"][w["pid"]]
        if q.int("categoryId") and p["categoryId"] != q.int("categoryId"): continue
        if q.int("brandId") and p["brandId"] != q.int("brandId"): continue
        models.setdefault(w["pid"], []).append(w)
    rows = []
    for pid, ws in models.items():
        p = STATE["products"][pid]
        on_sale = sum(1 for x in STATE["products"].values() if x["status"] == 1 and x["name"] == p["name"])
        remind = all(w["remind"] for w in ws)
        rows.append(dict(goodId=pid, pid=pid, num=len(ws), ppids=",".join(str(w["ppid"]) for w in ws), pids=str(pid),
                         name=p["name"], pic=ws[0]["pic"] or AUC + "/static/img/product_%d.png" % pid, onSaleNumber=str(on_sale),
                         buttonList=[dict(text="删除", fontColor="#666666", backgroundColor="#FFFFFF", borderColor="#DDDDDD"),
                                     dict(text="已设提醒" if remind else "提醒我", fontColor="#FF5A5F", backgroundColor="#FFFFFF",
                                          borderColor="#FF5A5F")]))
    # the recommendation screen opens without the tab's category, brand and model filters
    recommended = easybuy_recommended(Q("GET", q.host, q.path, "", q.headers, b""))
    return ok(dict(recommendNum=len(recommended), products=page(rows, dict_q(q, size=10))))


def wish_brands(q):
    u = q.user()
    cats = {}
    for w in STATE["wish"].get(u["userId"], []):
        p = STATE["products"][w["pid"]]
        cats.setdefault((p["categoryId"], p["categoryName"]), {})[p["brandId"]] = p["brandName"]
    return ok(dict(categoryAndBrandVOList=[dict(categoryId=c, categoryName=n, brandList=[dict(id=b, brandId=b, name=bn, check=False)
                                                                                        for b, bn in bs.items()])
                                           for (c, n), bs in cats.items()], auctions=[]))


def wish_by_ppids(q):
    ids = {int(x) for x in q.get("ppids").split(",") if x.strip().isdigit()}
    return q.user()["userId"], ids


def wish_del(q):
    uid, ids = wish_by_ppids(q)
    STATE["wish"][uid] = [w for w in STATE["wish"].get(uid, []) if w["ppid"] not in ids]
    return ok(True, "已删除")


def wish_remind(q):
    uid, ids = wish_by_ppids(q)
    for w in STATE["wish"].get(uid, []):
        if w["ppid"] in ids: w["remind"] = True
    return ok(True, "已设置提醒")


def week_bids(q):
    u = q.user()
    week = time.strftime("%Y-%m-%d", time.localtime(time.time() - 7 * 86400))
    return ok(sorted({b["productId"] for b in STATE["bids"] if b["userId"] == u["userId"] and b["time"] >= week}))


# ---------------------------------------------------------------- upgrade, location, switches
def version_num(v):
    return tuple(int(x) for x in re.findall(r"\d+", v or "0")[:4])


def upgrade(q):
    """The newest release of the app the request names (AppId: the manifest's upgrade_key)."""
    app = q.get("AppId") or q.get("appId")
    if not app or app == "null": fail("缺少AppId")
    rel = sorted((r for r in STATE["releases"] if r["appId"] == app), key=lambda r: version_num(r["versionName"]))
    if not rel: fail("未找到该应用")
    return ok({k: v for k, v in rel[-1].items() if k not in ("appId", "appName", "date")})


def audit(q):
    client = (q.headers.get("Platform") or "").split("/")[-1]
    return ok(dict(auditStatus=client in STATE["audit_versions"], versionName=client))


def upgrade_log(q):
    app = q.get("appId") or q.get("AppId")
    if not app or app == "null": fail("缺少appId")
    rel = sorted((r for r in STATE["releases"] if r["appId"] == app), key=lambda r: version_num(r["versionName"]), reverse=True)
    return ok(dict(records=page([dict(appName=r["appName"], versionName=r["versionName"], publishDate=r["date"], description=r["description"])
                                 for r in rel], dict_q(q, currentPage=q.int("currentPage", 1), size=q.int("pageSize", 20)))["records"]))


def position(q):
    try:
        lat, lng = float(q.get("lat")), float(q.get("lng"))
    except ValueError:
        fail("坐标不正确")
    city = min(STATE["cities"], key=lambda c: (c["lat"] - lat) ** 2 + (c["lng"] - lng) ** 2)
    return ok(dict(cityId=city["id"], cityName=city["name"], name=city["name"]))


# ---------------------------------------------------------------- search results and filters
def matching(q, items):
    kw = (q.get("name") or q.get("keyWord") or "").lower()
    levels = [x for x in (q.get("levelStr") or "").split(",") if x]
    stores = [x for x in (q.get("storeStr") or "").split(",") if x]
    out = []
    for p in items:
        if kw and kw not in p["name"].lower(): continue
        if q.int("categoryId") and p["categoryId"] != q.int("categoryId"): continue
        if q.int("brandId") and p["brandId"] != q.int("brandId"): continue
        if levels and p["level"] not in levels: continue
        if stores and p["store"] not in stores: continue
        if q.get("minPrice") and p["price"] < float(q.get("minPrice")): continue
        if q.get("maxPrice") and p["price"] > float(q.get("maxPrice")): continue
        out.append(p)
    return out


def of_models(q, items):
    """The items of the models ticked in a filter: `ids`, comma-separated, names one product of each (brand_models' row id)."""
    ids = {int(x) for x in q.get("ids").split(",") if x.strip().isdigit()}
    names = {STATE["products"][i]["name"] for i in ids if i in STATE["products"]}
    return [p for p in items if not ids or p["name"] in names]


def brand_models(q):
    """The product models of a brand (and category / batch), for the filter lists."""
    batch = next((b for b in STATE["batches"] if str(b["id"]) == q.get("batchId")), None)
    items = batch_products(batch) if batch else list(STATE["products"].values())
    seen = {}
    for p in matching(q, items):
        seen.setdefault(p["name"], p["id"])
    rows = [dict(id=i, pname=n, check=False) for n, i in sorted(seen.items())]
    return ok(dict(page(rows, dict_q(q, currentPage=q.int("pageNo", 1), size=q.int("pageSize", 100)))))


def auction_search(q):
    remember_search(q, q.get("keyWord").strip())
    names = sorted({p["name"] for p in matching(q, [p for p in STATE["products"].values() if not p["onePrice"]])})
    return ok([dict(name=n) for n in names[:q.int("count", 12)]])


def search_results(q):
    u = q.user(required=False)
    # auctionType as the list adapter reads it: 2 sealed bid, 4 fixed price; sort codes of the search screen:
    # 1/2 price up/down, 5/6 level high-low/low-high, 3/4 products the user bid on first/last
    items = [p for p in STATE["products"].values() if p["status"] == 1 and (not q.int("auctionType") or
                                                                           (4 if p["onePrice"] else 2) == q.int("auctionType"))]
    items = matching(q, items)
    bid_on = {x["productId"] for x in STATE["bids"] if u and x["userId"] == u["userId"]}
    keys = {1: (lambda p: p["price"], False), 2: (lambda p: p["price"], True),
            5: (lambda p: LEVEL_ORDER.index(p["level"]), False), 6: (lambda p: LEVEL_ORDER.index(p["level"]), True),
            3: (lambda p: p["id"] not in bid_on, False), 4: (lambda p: p["id"] in bid_on, False)}
    if q.int("sort") in keys:
        items.sort(key=keys[q.int("sort")][0], reverse=keys[q.int("sort")][1])
    rows = []
    for p in items:
        mine = max([x["offer"] for x in STATE["bids"] if u and x["productId"] == p["id"] and x["userId"] == u["userId"]] or [0])
        rows.append(dict(productId=p["id"], goodId=p["id"], name=p["name"], level=p["level"], des=p["categoryName"],
                         image=AUC + "/static/img/product_%d.png" % p["id"], auctionType=4 if p["onePrice"] else 2,
                         auctionTypeName="一口价" if p["onePrice"] else "暗拍", displayType=1 if p["onePrice"] else 0,
                         productState=1, joinFlag=1 if mine else 0, advisePrice=str(p["price"]),
                         startPriceStr="%d" % p["price"], onePriceStr="%d" % p["price"] if p["onePrice"] else "",
                         currentProductHighestOffer=str(top_offer(p)), currentProductHighestOfferStr="%d" % top_offer(p),
                         currentUserHighestOffer=str(mine), currentUserHighestOfferStr="%d" % mine if mine else "",
                         button=dict(text="购买" if p["onePrice"] else "出价", textColor="#FFFFFF", backgroundColor="#FF5A5F",
                                     backgroundColors=["#FF5A5F", "#FF2D55"])))
    return ok(dict(products=page(rows, dict_q(q, size=20))))


def search_filters(q):
    cats = {}
    for p in matching(q, list(STATE["products"].values())):
        cats.setdefault((p["categoryId"], p["categoryName"]), {})[p["brandId"]] = p["brandName"]
    return ok(dict(categoryAndBrandVOList=[dict(categoryId=c, categoryName=n, brandList=[dict(id=b, brandId=b, name=bn, check=False)
                                                                                        for b, bn in bs.items()])
                                           for (c, n), bs in sorted(cats.items())],
                   auctions=[dict(auctionType=2, name="暗拍"), dict(auctionType=4, name="一口价")]))


def order_process(q):
    u, o = my_order(q)
    logs = {}
    for e in o.get("log", []):
        logs.setdefault(e["label"], []).append(dict(content=e["content"], time=e["time"]))
    return ok(dict(logs=[dict(label=k, logContentList=v) for k, v in logs.items()]))


def logistics(q):
    u, o = my_order(q)
    return ok(dict(traces=[dict(acceptTime=e["time"], remark=e["content"]) for e in reversed(o.get("log", []))
                           if e["label"] in ("已发货", "已完成")]))


# ---------------------------------------------------------------- refunds
# A refund's status is the one the app's RefundStatus names: 1 审核中, 2 待实物审核 (a 退货退款 waits for the goods),
# 3 审核通过 (refunded to the balance), 0 审核不通过, 5 the platform agreed a lower amount that the buyer accepts
# (agree/v1) or declines to apply again (refuse/v1).  Type 1 仅退款, 2 退货退款.  page/v1 filters by that status
# (0 lists 0 and 5).  The platform's side is the back-office route /_stub/refund_review (see the refund block below).
REFUND_STATUS = {0: "审核不通过", 1: "审核中", 2: "待实物审核", 3: "审核通过", 5: "待确认退款金额"}
REFUND_TYPES = {1: "仅退款", 2: "退货退款"}


def refund_product(u, it):
    pid = int(it.get("productId") or 0)
    o = next((o for o in STATE["orders"] if o["userId"] == u["userId"] and pid in o["productIds"] and o["status"] in (1, 2, 3)), None)
    if not o: fail("该商品不能申请退款")
    return pid, o


def refund_fill(r, it, price):
    """The form's checks as the server makes them: way, reason (written for tags 10 and 11), amount, photos."""
    typ, tag, reason = int(it.get("type") or 0), int(it.get("tagId") or 0), (it.get("reason") or "").strip()
    if typ not in REFUND_TYPES: fail("请选择退款方式")
    if tag not in dict(STATE["refund_tags"]): fail("请选择退款原因")
    if tag in (10, 11) and not reason: fail("请填写退款原因")
    try:
        amount = float(it.get("amount") or 0)
    except (TypeError, ValueError):
        amount = 0
    if typ == 1 and not 0 < amount < price: fail("退款金额不能大于等于当前商品金额")
    images = [str(x) for x in it.get("images") or [] if str(x) in STATE["uploads"]]
    if not images: fail("退款商品图片不能为空")
    r.update(type=typ, tagId=tag, reason=reason, amount=amount if typ == 1 else float(price), images=images,
             videos=[str(x) for x in it.get("videos") or [] if str(x) in STATE["uploads"]])


def refund_note(r, ptype, memo="", amount=None, tag=""):
    r["log"].append(dict(id=nid(), refundId=str(r["id"]), orderNo=r["orderNo"], productId=str(r["productId"]),
                         refundType=REFUND_TYPES[r["type"]], agreeAmount="%.2f" % (r["amount"] if amount is None else amount),
                         processType=ptype, operMemo=memo, examineTag=tag, createTime=fmt_time(time.time())))


def refund_apply(q):
    u = q.user()
    items = q.json if isinstance(q.json, list) else [q.json or q.p]
    made = []
    for it in items:
        pid, o = refund_product(u, it)
        mine = [r for r in STATE["refunds"] if r["productId"] == pid and r["orderNo"] == str(o["id"])]
        if any(r["status"] in (1, 2, 5) for r in mine): fail("该商品已在退款中")
        if any(r["status"] == 3 for r in mine): fail("该商品已退款")
        r = dict(id=nid(), userId=u["userId"], orderNo=str(o["id"]), productId=pid, status=1, agreeAmount=None,
                 express="", expressNo="", count=len(mine) + 1, examineTag="", examineMemo="", log=[], time=fmt_time(time.time()))
        refund_fill(r, it, STATE["products"][pid]["price"])
        STATE["refunds"].append(r)
        refund_note(r, 0)
        made.append(r["id"])
    return ok(",".join(map(str, made)), "退款申请已提交")


def refund_file_url(fid):
    return "https://upload.example/files/%s/%s" % (fid, STATE["uploads"][fid][0])


def refund_view(r):
    p = STATE["products"][r["productId"]]
    tags = dict(STATE["refund_tags"])
    agree = r["agreeAmount"] if r["agreeAmount"] is not None else r["amount"]
    button, link = "", ""
    if r["status"] == 1:
        button, link = "修改申请", "app/native/refund_reason?isEdit=true&subid=%s&productIds=%d" % (r["orderNo"], r["productId"])
    elif r["status"] == 5:
        button = "确认退款金额"
    return dict(id=r["id"], orderNo=r["orderNo"], productId=str(p["id"]), productNo=str(p["id"]), product=p["name"],
                level=p["level"], payAmount="%d" % p["price"], amount="%.2f" % r["amount"], agreeAmount="%.2f" % agree,
                type=r["type"], typeName=REFUND_TYPES[r["type"]], status=r["status"], count=r["count"], reason=r["reason"],
                reasonTag=tags.get(r["tagId"], ""), examineTagId=r["examineTag"], examineMemo=r["examineMemo"],
                express=r["express"], expressNo=r["expressNo"], images=[refund_file_url(f) for f in r["images"]],
                videos=[dict(img=AUC + "/static/img/frame_%s.png" % f, video=refund_file_url(f)) for f in r["videos"]],
                buttonText=button, buttonLink=link, deadline="", deadlineTips="",
                agreeRefundContent=dict(agreeAmount="¥%.2f" % r["agreeAmount"], amount="¥%.2f" % r["amount"],
                                        oneContent="平台同意退款金额", twoContent="您申请的退款金额为", threeContent="，同意后退款将退回余额",
                                        note="如不同意，可再次申请", oneButtonText="再次申请", twoButtonText="同意退款")
                if r["status"] == 5 else None)


def refund_page(q):
    u = q.user()
    st = q.int("status")
    rows = [refund_view(r) for r in reversed(STATE["refunds"]) if r["userId"] == u["userId"]
            and (r["status"] == st or st == 0 and r["status"] == 5)]
    pg = page(rows, q)
    return ok(dict(currentPage=pg["current"], totalPage=pg["pages"], refundAddressInfo="云南省昆明市五华区 售后中心", refunds=pg["records"]))


def refund_of(q, status=5):
    u = q.user()
    r = next((r for r in STATE["refunds"] if str(r["id"]) == str(q.get("refundId") or q.get("id")) and r["userId"] == u["userId"]), None)
    if not r: fail("退款单不存在")
    if r["status"] != status: fail("退款单状态已变更")
    return u, r


def refund_pay(u, r, amount, memo):
    r["status"] = 3
    u["balance"] += int(round(amount * 100))
    STATE["ledger"].append(dict(userId=u["userId"], kindName="退款", comment="订单%s退款" % r["orderNo"],
                                money="+%.2f" % amount, smoney="%.2f" % (u["balance"] / 100), dtime=fmt_time(time.time())))
    refund_note(r, 6, memo, amount, r["examineTag"])


def refund_agree(q):
    u, r = refund_of(q)
    refund_pay(u, r, r["agreeAmount"], "买家同意平台退款金额")
    return ok(True, "已同意，退款已到账")


def refund_refuse(q):
    u, r = refund_of(q)
    r["status"] = 0
    refund_note(r, 1, "买家不同意平台退款金额，再次申请")
    return ok("app/native/refund_reason?subid=%s&productIds=%d" % (r["orderNo"], r["productId"]), "已拒绝")


def refund_tags(q): return ok(dict(tagList=[dict(id=i, tag=t) for i, t in STATE["refund_tags"]]))


# ---------------------------------------------------------------- violations (buyer defaults)
def violation_view(v):
    return dict(id=str(v["id"]), orderNo=v["orderNo"], violationNo="WY%d" % v["id"], violationAmount="%.2f" % (v["amount"] / 100),
                status=v["status"], statusDes="已处理" if v["status"] else "待处理", typeDes=v["type"],
                phone=STATE["users"][v["userId"]]["phoneNum"], createTime=v["time"], updateTime=v["log"][-1]["createTime"])


def violations(q):
    u = q.user()
    rows = [violation_view(v) for v in STATE["violations"] if v["userId"] == u["userId"]
            and (q.get("status") in ("", None) or str(v["status"]) == str(q.get("status")))]
    pg = page(rows, q)
    return ok(dict(total=pg["total"], records=pg["records"], current=pg["current"], pages=pg["pages"]))


def violation_detail(q):
    u = q.user()
    v = next((v for v in STATE["violations"] if str(v["id"]) == q.get("id") and v["userId"] == u["userId"]), None)
    if not v: fail("违约单不存在")
    return ok(dict(violation_view(v), logList=v["log"]))


def is_buyer(q):
    u = q.user()
    return ok(dict(isBuyer=u["memberType"] >= 1, userkey=str(u["userId"])))


def violation_pay_apply(q):
    u = q.user()
    ids = [x for x in str(q.get("ids")).split(",") if x]
    vs = [v for v in STATE["violations"] if str(v["id"]) in ids and v["userId"] == u["userId"] and v["status"] == 0]
    if not vs or len(vs) != len(ids): fail("违约单不可处理")
    key = str(nid())
    STATE["pays"][key] = dict(userId=u["userId"], violations=[v["id"] for v in vs], total=sum(v["amount"] for v in vs), orders=[])
    send_sms(dict_q(q, phoneNum=u["phoneNum"]), "violation")
    return ok(dict(collectOrderNo=key, bizOrderNo=key))


def violation_pay_confirm(q):
    u = q.user()
    pay = STATE["pays"].get(str(q.get("bizOrderNo")))
    if not pay or pay["userId"] != u["userId"] or not pay.get("violations"): fail("支付单不存在")
    if not check_sms(u["phoneNum"], str(q.get("verificationCode"))): fail("验证码错误")
    if pay["total"] > u["balance"]: fail("余额不足")
    u["balance"] -= pay["total"]
    for v in STATE["violations"]:
        if v["id"] in pay["violations"]:
            v["status"] = 1
            v["log"].append(dict(operName=u["userName"], operContent="已缴纳违约金", createTime=fmt_time(time.time())))
    del STATE["pays"][str(q.get("bizOrderNo"))]
    return ok(True, "处理成功")


# ---------------------------------------------------------------- agreements to sign, notices
def protocol_view(u, pr):
    sg = STATE["signs"].get("%d:%d" % (u["userId"], pr["id"]))
    return dict(id=pr["id"], title=pr["title"], content=pr["content"], jiafang=pr["jiafang"], createtime=pr["createtime"],
                chapter=pr["chapter"], issign=bool(sg), signtime=sg["time"] if sg else "", signimg=sg["img"] if sg else "")


def protocol_of(q):
    pr = next((p for p in STATE["protocols"] if str(p["id"]) == q.get("protocolid")), None)
    if not pr: fail("协议不存在")
    return pr


def protocols(q):
    u = q.user()
    return ok([protocol_view(u, pr) for pr in STATE["protocols"]])


def protocol_detail(q): return ok(protocol_view(q.user(), protocol_of(q)))


def protocol_sign(q):
    u, pr = q.user(), protocol_of(q)
    if q.get("signimg") not in STATE["uploads"]: fail("请先签名")
    if not check_sms(u["phoneNum"], q.get("signcode")): fail("验证码错误")
    STATE["signs"]["%d:%d" % (u["userId"], pr["id"])] = dict(time=fmt_time(time.time()), img=refund_file_url(q.get("signimg")))
    return ok("", "签署成功")


def notices(q):
    rows = [dict(id=n["id"], title=n["title"], time=n.get("time", ""), link=n["link"]) for n in reversed(STATE["notices"])]
    pg = page(rows, dict_q(q, currentPage=q.int("page", 1), size=20))
    return ok(dict(list=pg["records"], page=pg["current"], totalPage=pg["pages"]))


def notice_of(path):
    """The notice or guide whose article page the path names (m.shop.example/doc/<id>, or the web screen's .html retry of it)."""
    m = re.fullmatch(r"/doc/(\w+)(?:\.html)?", path)
    return next((n for n in STATE["notices"] + STATE["guides"] if m and str(n["id"]) == m.group(1)), None)


def notice_doc(q):
    n, e = notice_of(q.path), html.escape
    return ("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h3>%s</h3>"
                                        "<p>%s</p><p>%s</p></body></html>" % (e(n["title"]), e(n["title"]), e(n["time"]), e(n["content"])))
            .encode("utf-8"))


def pay_tips(q):
    u = q.user()
    nos = [x for x in q.get("orderNos").split(",") if x]
    orders = [my_order(q, n)[1] for n in nos]
    total = sum(o["total"] for o in orders)
    enough = total * 100 <= u["balance"]
    return ok(dict(sumDeliveryPriceText="合计：￥%d" % total, tips="" if enough else "余额不足，请先充值",
                   tipsColor="#333333" if enough else "#FF2D55", orderTextList=["订单%d：￥%d" % (o["id"], o["total"]) for o in orders]))


def withdraw_fee(cents): return max(int(round(cents * STATE["withdraw_fee_rate"])), 0)


def arrive_amount(q):
    amount = money(q.get("applyAmount"))
    fee = withdraw_fee(amount)
    return ok(dict(typeDes="提现到银行卡", subTypeDes="按%.1f%%收取手续费" % (STATE["withdraw_fee_rate"] * 100),
                   applyAmount="%.2f" % (amount / 100), fee="%.2f" % (fee / 100),
                   feeRateStr="%.1f%%" % (STATE["withdraw_fee_rate"] * 100), amount="%.2f" % ((amount - fee) / 100),
                   tip="预计1-3个工作日到账"))


def withdraw_message(q):
    rate = "%.1f%%" % (STATE["withdraw_fee_rate"] * 100)
    return ok(dict(cashDialogExplain="提现将收取%s手续费" % rate, cashExplain="提现预计1-3个工作日到账", serviceFee=rate,
                   serviceFeeTip="手续费按提现金额的%s收取" % rate))


def bind_bank_note(q): return ok(dict(noteList=["仅支持绑定本人名下的银行卡", "绑定后可用于提现"]))


def order_address(q):
    u, o = my_order(q)
    if o["status"] not in (0, 1): fail("订单已发货，不能修改地址")
    if not any(str(a["id"]) == q.get("addressId") and a["userId"] == u["userId"] for a in STATE["addresses"]): fail("地址不存在")
    o["addressId"] = q.int("addressId")
    o.setdefault("log", []).append(dict(label="修改地址", content="收货地址已修改", time=fmt_time(time.time())))
    return ok(True, "地址已修改")


# ---------------------------------------------------------------- wallet: bank cards, recharge, withdraw
def bank_name(bid): return dict(STATE["banks"]).get(bid, "")


def card_view(c):
    return dict(bankId=c["bankId"], bank=bank_name(c["bankId"]), bankName=bank_name(c["bankId"]), cardNo=c["cardNo"],
                accountName=c["accountName"], bankAccountType=0, cartType=0, bindStatus=1, bindTime=c["time"], cardCheck=7 if c.get("quickPay") else 8,
                userPhone=c["phone"], id=c["id"], backgroundPic=AUC + "/static/img/bank_%d.png" % c["bankId"],
                icon=AUC + "/static/img/bank_icon_%d.png" % c["bankId"])


def my_cards(u): return [c for c in STATE["cards"] if c["userId"] == u["userId"]]


def bank_list(q): return ok([dict(bankId=b, bankName=n, selected=False) for b, n in STATE["banks"]])


def card_list(q): return ok([card_view(c) for c in my_cards(q.user())])


def card_list_v2(q): return ok(dict(bankCardList=[card_view(c) for c in my_cards(q.user())]))


def card_bind(q):
    u = q.user()
    no, bid = re.sub(r"\s", "", str(q.get("cardNo"))), q.int("bankId")
    if not re.fullmatch(r"\d{12,19}", no): fail("请输入正确的银行卡号")
    if not bank_name(bid): fail("请选择银行")
    if any(c["cardNo"] == no for c in my_cards(u)): fail("该卡已绑定")
    STATE["cards"].append(dict(id=nid(), userId=u["userId"], cardNo=no, bankId=bid, time=fmt_time(time.time()),
                               accountName=q.get("accountName") or q.get("name") or u["realName"],
                               phone=q.get("phone") or q.get("userPhone") or u["phoneNum"]))
    return ok(True, "绑定成功")


def card_unbind(q):
    u = q.user()
    c = next((c for c in my_cards(u) if c["cardNo"] == str(q.get("cardNo")) or c["id"] == q.int("bankCardId")), None)
    if not c: fail("银行卡不存在")
    STATE["cards"].remove(c)
    return ok(True, "解绑成功")


def money(v):
    try:
        return int(round(float(v) * 100))
    except (TypeError, ValueError):
        fail("请输入正确的金额")


def user_balance(q):
    u = q.user()
    frozen = sum(w["amount"] for w in STATE["withdraws"] if w["userId"] == u["userId"] and w["status"] == 0)
    yuan = lambda c: "%.2f" % (c / 100)
    return ok(dict(allAmount=yuan(u["balance"] + frozen), frozenAmount=yuan(frozen), canUseAmount=yuan(u["balance"]),
                   showJiujiAmount=False, jiujiBalance=yuan(0), phone=u["phoneNum"]))


def withdraw(q):
    u = q.user()
    amount = money(q.get("amount") or q.get("applyAmount"))
    c = next((c for c in my_cards(u) if c["cardNo"] == str(q.get("cardNo")) or str(c["id"]) == str(q.get("cardId"))), None)
    if not c: fail("请选择银行卡")
    if amount <= 0 or amount > u["balance"]: fail("提现金额超出可用余额")
    u["balance"] -= amount
    STATE["withdraws"].append(dict(id=nid(), userId=u["userId"], amount=amount, cardNo=c["cardNo"], bankId=c["bankId"],
                                   status=0, time=fmt_time(time.time())))
    STATE["ledger"].append(dict(userId=u["userId"], kindName="提现", comment="提现到" + bank_name(c["bankId"]),
                                money="-%.2f" % (amount / 100), smoney="%.2f" % (u["balance"] / 100), dtime=fmt_time(time.time())))
    return ok(True, "提现申请已提交")


def withdraw_records(q):
    u = q.user()
    rows = [dict(id=str(w["id"]), userId=str(u["userId"]), name=u["realName"], amount="%.2f" % (w["amount"] / 100),
                 balance="%.2f" % (u["balance"] / 100), bank=bank_name(w["bankId"]), cardNo=w["cardNo"][-4:],
                 tradeStatus=w["status"], tradeStatusStr="处理中" if w["status"] == 0 else "已到账", createTime=w["time"])
            for w in reversed(STATE["withdraws"]) if w["userId"] == u["userId"]]
    pg = page(rows, q)
    return ok(dict(currentPage=pg["current"], size=pg["size"], totalPage=pg["pages"], total=pg["total"], withdraws=pg["records"]))


def recharge_types(q):
    return ok([dict(type=t, name=n, img=AUC + "/static/img/pay_%d.png" % t, feeRate=r, remark="", isDefault=t == 1)
               for t, n, r in STATE["recharge_types"]])


def recharge_alipay(q):
    """Creates a pay order; the stand-in pays it at once (no payment service), crediting the balance."""
    u = q.user()
    amount = money(q.get("amount"))
    if amount <= 0: fail("请输入正确的金额")
    u["balance"] += amount
    STATE["ledger"].append(dict(userId=u["userId"], kindName="充值", comment="支付宝充值", money="+%.2f" % (amount / 100),
                                smoney="%.2f" % (u["balance"] / 100), dtime=fmt_time(time.time())))
    return ok("alipay_sdk=stand-in&out_trade_no=%d&total_amount=%.2f" % (nid(), amount / 100))


# ---------------------------------------------------------------- phone change, pay password, auto-pay
def send_own_sms(purpose):
    def h(q):
        u = q.user()
        if q.get("phoneNum") and q.get("phoneNum") != u["phoneNum"]: fail("手机号与账号不符")
        return send_sms(dict_q(q, phoneNum=u["phoneNum"]), purpose)
    return h


def verify_old_phone(q):
    u = q.user()
    if not check_sms(u["phoneNum"], q.get("SMSCode")): fail("验证码错误")
    u["phoneChangeUntil"] = time.time() + 600
    return ok("", "验证通过")


def verify_id_card(q):
    u = q.user()
    if q.get("name") != u["realName"] or q.get("idNumber").upper() != u.get("idNumber", ""): fail("身份信息不匹配")
    u["phoneChangeUntil"] = time.time() + 600
    return ok("", "验证通过")


def send_new_phone_sms(q):
    u = q.user()
    if user_by_account(q.get("phoneNum")): fail("该手机号已被使用")
    if u.get("phoneChangeUntil", 0) < time.time(): fail("请先验证原手机号")
    return send_sms(q, "newPhone")


def update_phone(q):
    u = q.user()
    phone = q.get("phoneNum")
    if u.get("phoneChangeUntil", 0) < time.time(): fail("请先验证原手机号")
    if not check_sms(phone, q.get("SMSCode")): fail("验证码错误")
    u["phoneNum"], u["phoneChangeUntil"] = phone, 0
    return ok("", "手机号已更换")


def update_pay_password(q):
    u = q.user()
    if not re.fullmatch(r"\d{6}", str(q.get("password"))): fail("支付密码为6位数字")
    if q.int("operateFlag") == 2:  # a change (PayPasswordOperationFlag.UPDATE): the old password in the code field
        if str(q.get("validCode")) != u.get("payPassword"): fail("原支付密码错误")
    elif not check_sms(u["phoneNum"], str(q.get("validCode"))): fail("验证码错误")
    u["payPassword"], u["secondPasswordSet"] = str(q.get("password")), True
    return ok("", "支付密码已设置")


def auto_pay(on):
    def h(q):
        u = q.user()
        if on and not check_sms(u["phoneNum"], q.get("smsCode")): fail("验证码错误")
        u["autoPay"] = on
        return ok("", "已开通自动支付" if on else "已关闭自动支付")
    return h


# ---------------------------------------------------------------- IM sign-in (stubs/imserver/im_server.py)
def im_signature(q):
    u = q.user()
    tok = STATE["im_tokens"].setdefault(u["userId"], secrets.token_hex(12))
    STATE["devices"][u["userId"]] = q.headers.get("deviceToken") or ""
    return ok(dict(appid=3, uid=u["userId"], xtenant=0, username=u["userName"], accessToken=tok, groupId=0,
                   goBelieveHost="im.auction.example", goBelievePort=STATE["im_port"]))


def im_unbind(q):
    STATE["devices"].pop(q.user()["userId"], None)
    return ok(True)


# ---------------------------------------------------------------- uploads, settings, feedback
def upload_token(q):
    u = q.user()
    tok = secrets.token_hex(8)
    STATE["upload_tokens"][tok] = u["userId"]
    return ok(dict(appId=5, token=tok))


def upload(q):
    if q.get("token") not in STATE["upload_tokens"]: fail("上传凭证无效", 401)
    out = []
    for name, data in q.files.get("file", []):
        fid = str(nid())
        STATE["uploads"][fid] = (name, data)
        out.append(dict(fid=fid, fileName=name, fileUrl="https://upload.example/files/%s/%s" % (fid, name),
                        fileRelativePath="/files/%s/%s" % (fid, name), size=max(len(data) // 1024, 1),
                        eTag="%08x" % zlib.crc32(data), createTime=time.strftime("%Y-%m-%d %H:%M:%S")))
    if not out: fail("没有文件")
    return ok(out if q.path.endswith("batch/v1") else out[0])


def open_upload(q):  # the chat's media (IMBidControl.postFile): the file kept and served under /files/
    f = q.files.get("file")
    if not f: fail("没有文件")
    fid, (name, data) = str(nid()), f[0]
    STATE["uploads"][fid] = (name, data)
    return ok(dict(filePath="https://upload.example/files/%s/%s" % (fid, name)))


def uploaded_file(q):
    m = re.match(r"/files/(\d+)/", q.path)
    f = STATE["uploads"].get(m.group(1)) if m else None
    if not f: fail("文件不存在", 404)
    return ("application/octet-stream", f[1])


def video_token(q):
    if q.get("token") not in STATE["upload_tokens"]: fail("上传凭证无效", 401)
    return STATE["videos"].setdefault(q.get("md5File"), dict(chunks={}, fid=None))


def video_check(q):
    v = video_token(q)
    if v["fid"]: fail("文件已上传")
    return wrap(2002, None, "请上传")


def video_chunk_check(q):
    return ok(True) if q.int("chunk", -1) in video_token(q)["chunks"] else wrap(2002, None, "请上传分片")


def video_chunk(q):
    v = video_token(q)
    f = q.files.get("file")
    if not f: fail("没有分片")
    v["chunks"][q.int("chunk", -1)] = f[0][1]
    return ok(True)


def video_merge(q):
    v = video_token(q)
    if len(v["chunks"]) != q.int("chunks"): fail("分片不完整")
    data = b"".join(v["chunks"][k] for k in sorted(v["chunks"]))
    fid, name = str(nid()), q.get("name") or "video.mp4"
    STATE["uploads"][fid] = (name, data)
    v["fid"], v["chunks"] = fid, {}
    url = "https://upload.example/files/%s/%s" % (fid, name)
    return ok(dict(downloadPath=url, fid=fid, framePath=AUC + "/static/img/frame_%s.png" % fid,
                   playPath=[dict(resolution="original", url=url)]))


def settings(q):  # groups of rows (BidSettingAdapter shows each group's children)
    u = q.user()
    phone = u["phoneNum"][:3] + "****" + u["phoneNum"][-4:]
    row = lambda title, desc, link: dict(title=title, description=desc, link=link, children=[])
    return ok([dict(title="账户", description="", link="", children=[
        row("账户与安全", phone, "app/setting/accountSafe"),
        row("支付密码", "已设置" if u["secondPasswordSet"] else "未设置", "app_moneypay"),
        row("收货地址", "%d个" % sum(1 for a in STATE["addresses"] if a["userId"] == u["userId"]),
            "https://m.shop.example/app/user/getAddress")]),
        dict(title="其他", description="", link="", children=[
            row("全国服务热线", "", "tel:4000000000"), row("关于我们", "", "app/setting/aboutJiuXunApp")])])


def question_types(q):
    return ok([dict(id=i + 1, type=i + 1, name=n, sort=i) for i, n in enumerate(STATE["question_types"])])


def question_user(q):
    u = q.user()
    return ok(dict(email=u.get("email", ""), nickName=u["nickName"], phone=u["phoneNum"]))


def feedback(q):
    u = q.user()
    if not (q.json or {}).get("content") and not q.get("content"): fail("请填写问题描述")
    STATE["feedback"].append(dict(q.json or q.p, userId=u["userId"], time=time.strftime("%Y-%m-%d %H:%M:%S")))
    return ok(True, "提交成功")


# ---------------------------------------------------------------- real-name check with face liveness
def certified(q): return ok(q.user()["realNameVerified"])


def user_info(q):
    u = q.user()
    return ok(dict(nickName=u["nickName"], phone=u["phoneNum"], picPath=u["avatar"]))


def face_actions(q):
    u = q.user()
    u["faceActions"] = RND.sample([1, 2, 3, 4], 2)  # the liveness actions the client must film, in order
    return ok(u["faceActions"])


def face_check(q):
    u = q.user()
    paths = [q.get(k) for k in ("facePath1", "facePath2", "idCardFrontPath", "idCardBackPath")]
    if not all(paths): fail("请上传人脸照片和身份证正反面")
    for path in paths:
        m = re.search(r"/files/(\d+)/", path)
        if m and m.group(1) not in STATE["uploads"]: fail("图片不存在，请重新上传")
    if not u.get("faceActions"): fail("请先获取动作")
    u.update(realNameVerified=True, faceVerify=True, faceActions=None, idFront=paths[2], idBack=paths[3])
    return ok(True, "认证成功")


def real_name_info(q):
    """What the account's real-name check holds (the personal wizard's 身份认证 step reads it)."""
    u = q.user()
    info = allinpay_of(u)["info"]
    return ok(dict(name=info.get("name") or u["realName"], idNumber=info.get("identityNo") or u["idNumber"],
                   idFront=u.get("idFront", ""), idBack=u.get("idBack", "")))


# ---------------------------------------------------------------- allinpay member / merchant certification wizard
# The wizard's state per user: which steps are done (the shape VerifyStepsInfoEntity reads) and what each step sent.
def allinpay_of(u):
    return u.setdefault("allinpay", dict(personal=dict(bindPhone=False, realName=False, signContract=False, userVerify=False),
                                         enterprise=dict(merchantBindPhone=False, merchantCompanyInfo=False, merchantPicUpload=False,
                                                         merchantSignContract=False, merchantVerify=False),
                                         memberType=2 if u["memberType"] == 2 else 3, info={}))


def contracts(q):
    """The payment account's contracts (the wizard's 协议签署): each agreement, signed or not, opened to sign."""
    u = q.user()
    rows = [dict(title=pr["title"], type=pr["id"], state=("%d:%d" % (u["userId"], pr["id"])) in STATE["signs"],
                 link="bid_sign_agreement?id=%d&title=%s&refundmobile=%s" % (pr["id"], pr["title"], u["phoneNum"])) for pr in STATE["protocols"] if pr.get("allinpay")]
    a = allinpay_of(u)
    a["enterprise" if a["memberType"] == 2 else "personal"]["merchantSignContract" if a["memberType"] == 2 else "signContract"] = \
        all(r["state"] for r in rows)
    return ok(rows)


def verify_status(q):
    u = q.user()
    a = allinpay_of(u)
    return ok(dict(id=u["userId"], userId=str(u["userId"]), memberType=a["memberType"], memberTypeDes="企业会员" if a["memberType"] == 2 else "个人会员",
                   personal=a["personal"], enterprise=a["enterprise"]))


def bind_phone_code(q):
    q.p["phone"] = q.user()["phoneNum"]  # the code goes to the account's own number
    return send_sms(q, "allinpayBind%d" % q.int("type"))


def bind_phone(q):
    u = q.user()
    s = STATE["sms"].get(u["phoneNum"])
    if not s or s["purpose"] != "allinpayBind%d" % q.int("type") or not check_sms(u["phoneNum"], q.get("code")): fail("验证码错误")
    a = allinpay_of(u)
    a["enterprise" if q.int("type") == 2 else "personal"]["merchantBindPhone" if q.int("type") == 2 else "bindPhone"] = True
    return ok(True)


def id_no_ok(no):  # 18-digit resident ID: the last character is the ISO 7064 MOD 11-2 check of the first 17
    if not re.fullmatch(r"\d{17}[\dXx]", no or ""): return False
    total = sum(int(c) * (2 ** (17 - i) % 11) for i, c in enumerate(no[:17]))
    return "10X98765432"[total % 11] == no[17].upper()


def member_verify(q):
    u = q.user()
    if not q.get("name"): fail("请输入姓名")
    if not id_no_ok(q.get("identityNo")): fail("身份证号不正确")
    a = allinpay_of(u)
    a["info"].update(name=q.get("name"), identityNo=q.get("identityNo"))
    a["personal"]["realName"] = True
    return ok(True)


def member_complete(q):
    u = q.user()
    a = allinpay_of(u)
    company = q.int("type") == 2
    steps = a["enterprise" if company else "personal"]
    missing = [k for k, v in steps.items() if not v and k not in ("userVerify", "merchantVerify", "merchantPicUpload")]
    if company and not all(step(a) for step in MERCHANT_STEPS): missing.append("merchantInfo")
    names = dict(bindPhone="手机验证", merchantBindPhone="手机验证", realName="身份认证", signContract="协议签署",
                 merchantSignContract="协议签署", merchantCompanyInfo="企业信息", merchantInfo="企业、法人与账户信息")
    if missing: fail("请先完成：" + "、".join(dict.fromkeys(names.get(k, k) for k in missing)))
    steps["merchantVerify" if company else "userVerify"] = True
    u["realNameVerified"] = True
    if company: u["realName"] = u["realName"] or a["info"].get("companyName", "")
    return ok(True)


def merchant_step(fields, step, check=None):
    def h(q):
        u = q.user()
        empty = [f for f in fields if not q.get(f)]
        if empty: fail("请填写: " + ",".join(empty))
        if check: check(q)
        a = allinpay_of(u)
        a["memberType"] = 2
        a["info"].update({k: v for k, v in q.p.items() if k != "xservicename"})
        if step: a["enterprise"][step] = True
        return ok(True)
    return h


def bank_check(q):
    if not re.fullmatch(r"\d{8,30}", q.get("publicAccount") or q.get("accountNo")): fail("账号不正确")


def legal_check(q):
    if q.int("legalIdType", 1) == 1 and not id_no_ok(q.get("legalIdNo")): fail("身份证号不正确")


# The merchant wizard's steps in order, each done when the server holds what it sent; stepValue is the
# step to go on with (1-based), which the wizard jumps to.
MERCHANT_STEPS = [lambda a: a["info"].get("companyName"), lambda a: a["info"].get("legalIdNo"),
                  lambda a: a["info"].get("publicAccount"), lambda a: a["enterprise"]["merchantBindPhone"],
                  lambda a: a["enterprise"]["merchantSignContract"]]
COMPANY_FIELDS = ("bankName", "publicAccount", "creditPic", "bankProvinceName", "bankCityName", "bankDistrictName", "idFrontPic",
                  "taxNo", "bankBranchName", "taxPic", "idBackPic", "licenseNo", "organizationPic", "creditNo", "legalIdNo",
                  "bankBranchNo", "companyAddress", "legalUserName", "companyName", "organizationNo", "legalPhone", "licensePic")


def merchant_detail(q):
    u = q.user()
    a = allinpay_of(u)
    done = next((i for i, step in enumerate(MERCHANT_STEPS) if not step(a)), len(MERCHANT_STEPS))
    info = dict({k: "" for k in COMPANY_FIELDS}, **a["info"])
    return ok(dict(info, id=u["userId"], userId=str(u["userId"]), merchantId="M%d" % u["userId"], stepValue=done + 1))


# ---------------------------------------------------------------- map data for addresses (streets, places)
def streets(q): return ok([dict(id=st["id"], name=st["name"]) for st in STATE["streets"] if st["cityId"] == q.int("cityId")])


def places(q):
    kw = q.get("keyword")
    return ok([dict(title=pl["title"], address=pl["address"], latitude=str(pl["lat"]), longitude=str(pl["lng"]))
               for pl in STATE["places"] if (not q.int("cityId") or pl["cityId"] == q.int("cityId")) and kw and kw in pl["title"]])


def street_at(q):
    try:
        lat, lng = float(q.get("latitude") or q.get("lat")), float(q.get("longitude") or q.get("lng"))
    except ValueError:
        fail("坐标不正确")
    st = min(STATE["streets"], key=lambda x: (x["lat"] - lat) ** 2 + (x["lng"] - lng) ** 2)
    city = STATE["districts"][st["cityId"]]
    return ok(dict(streetName=st["name"], streetId=st["id"], cityId=st["cityId"], cityName=city,
                   address=city + st["name"], formatted_addresses=city + st["name"]))


def one_address(q):
    u = q.user()
    a = next((a for a in STATE["addresses"] if str(a["id"]) == q.get("id") and a["userId"] == u["userId"]), None)
    if not a: fail("地址不存在")
    return ok(a)


# ---------------------------------------------------------------- back office for tests
def stub_sms(q): return ok(STATE["sms"].get(q.get("phone"), {}).get("code"))


def stub_captcha(q): return ok(STATE["captchas"].get(q.get("token")))


def stub_expire(q):
    uid = q.int("userId")
    drop_sessions(uid)
    return ok(True)


def stub_products(q):
    """Back-office: count more products like the one named (a batch longer than a page of its list)."""
    for _ in range(q.int("count")):
        pid = max(STATE["products"]) + 1
        STATE["products"][pid] = dict(STATE["products"][q.int("like")], id=pid)
    return ok(True)


def stub_reset(q):
    STATE.clear()
    STATE.update(new_state())
    return ok(True)


def stub_state(q): return ok({k: v for k, v in STATE.items() if k not in ("brands", "uploads")})


# ---------------------------------------------------------------- routes
PAI = "m.auction.example/cloudapi_nc/paimai/api/"
ROUTES = {
    "m.auction.example/web/api/nc/floors/boot/ad/v1": boot_ad,
    PAI + "floor/getFloor/v2": home_floors,
    PAI + "floor/getFloorCount/v1": floor_count,
    PAI + "product/getOneProductList/v1": one_price_list,
    PAI + "product/getBrand/v1": brand_list,
    PAI + "product/app/level/stage/info/v1": level_stages,
    PAI + "product/list/store/app/v1": warehouses,
    "m.shop.example/cloudapi_nc/paimai/adm/push/showPushMessageInfo/v1": push_info,
    PAI + "userIn/login/v2": login,
    PAI + "userIn/dynamicLogin/v2": dynamic_login,
    PAI + "userIn/loginSendVerify/v2": login_send_verify,
    PAI + "userIn/findPasswordSendVerify/v1": lambda q: send_sms(q, "findPassword"),
    PAI + "userIn/resetPassword/v1": reset_password,
    PAI + "userIn/updateToken/v1": update_token,
    "m.vendor.example/validation/api/image/getCode": captcha_code,
    "m.vendor.example/validation/api/image/check": captcha_check,
    PAI + "user/getPersonalCenter/v1": personal_center,
    PAI + "userIn/sendVerifyPhone/v1": send_own_sms("oldPhone"),
    PAI + "userIn/verifyPhone/v1": verify_old_phone,
    PAI + "userIn/verifyIdCard/v1": verify_id_card,
    PAI + "userIn/sendUpdateVerifyPhone/v1": send_new_phone_sms,
    PAI + "userIn/updatePhone/v1": update_phone,
    PAI + "user/security/sendPhoneCode/v1": send_own_sms("security"),
    PAI + "user/securityConfirm/v1": verify_old_phone,
    PAI + "user/updateSendPhoneCode/v1": send_new_phone_sms,
    PAI + "user/updatePhone/v1": update_phone,
    PAI + "userIn/sendVerifySecondPassword/v1": send_own_sms("payPassword"),
    PAI + "userIn/updateSecondPassword/v1": update_pay_password,
    PAI + "account/sendAutoPaySms/v1": send_own_sms("autoPay"),
    PAI + "account/openAutoPay/v1": auto_pay(True),
    PAI + "account/closeAutoPay/v1": auto_pay(False),
    PAI + "user/getPersonalInfo/v1": personal_info,
    PAI + "user/checkUserCertification/v1": certified,
    PAI + "user/userInfo/v1": user_info,
    PAI + "UserRealName/getFaceLiveAction/v1": face_actions,
    PAI + "UserRealName/faceCheck/v1": face_check,
    PAI + "allinpay/member/verifyStatus/v1": verify_status,
    PAI + "allinpay/member/sendBindPhoneCode/v1": bind_phone_code,
    PAI + "allinpay/member/bindPhone/v1": bind_phone,
    PAI + "allinpay/member/verify/v1": member_verify,
    PAI + "allinpay/member/verify/complete/v1": member_complete,
    PAI + "allinpay/merchant/merchantCompanyVerify/v1": merchant_step(["companyName"], "merchantCompanyInfo"),
    PAI + "allinpay/merchant/merchantUserVerify/v1": merchant_step(["legalUserName", "legalIdNo"], None, legal_check),
    PAI + "allinpay/merchant/merchantAccountVerify/v1": merchant_step(["bankName"], None, bank_check),
    PAI + "allinpay/merchant/getUserMerchantDetailInfo/v1": merchant_detail,
    PAI + "UserRealName/getSignFile/v2": contracts,
    PAI + "UserRealName/getSignFile/v1": contracts,
    PAI + "UserRealName/getUserRealName/v2": real_name_info,
    PAI + "cart/list/v1": cart_list,
    PAI + "cart/add/v1": cart_add,
    PAI + "cart/del/v1": cart_del,
    PAI + "message/getTypeList/v1": unread_types,
    PAI + "message/setHadRead/v1": set_read,
    PAI + "message/page/v2": message_page,
    PAI + "message/getNews/v1": message_news,
    PAI + "product/getProductDetailPage/v1": one_price_detail,
    PAI + "product/getProductDetailPage/v2": auction_detail,
    PAI + "Auction/offer/v3": offer,
    PAI + "order/direct/buy/v1": direct_buy,
    PAI + "order/cart/buy/v1": cart_buy,
    PAI + "order/getPageOrderList/v1": order_list,
    PAI + "order/getOrderDetailNew/v1": order_detail,
    PAI + "order/cancel/v1": order_step({0}, 4, "订单已取消"),
    PAI + "order/del/v1": order_step({3, 4}, None, "订单已删除"),
    PAI + "order/confirmReceive/v1": order_step({2}, 3, "已确认收货"),
    PAI + "order/deliverGoods/v1": order_step({1}, 2, "商品已发出，快递运输中"),
    PAI + "order/getOrderProcess/v1": order_process,
    PAI + "refund/apply/v1": refund_apply,
    PAI + "user/isBuyer": is_buyer,
    PAI + "user/violation/page/v1": violations,
    PAI + "user/violation/get/v1": violation_detail,
    PAI + "user/violation/allinpay/handle/v1": violation_pay_apply,
    PAI + "user/violation/allinpay/confirmPay/v1": violation_pay_confirm,
    PAI + "refund/page/v1": refund_page,
    PAI + "refund/agree/v1": refund_agree,
    PAI + "refund/refuse/v1": refund_refuse,
    PAI + "refund/getRefundReasonTagInfo/v2": refund_tags,
    PAI + "delivery/getDeliveryInfo/v2": logistics,
    PAI + "product/getAuctionSearchInfo/v1": auction_search,
    PAI + "product/getList/v1": brand_models,
    PAI + "product/getAuctionProductInfo/v1": search_results,
    PAI + "product/getCategoryAndBrandInfo/v1": search_filters,
    PAI + "order/userCollectApply/v1": pay_apply,
    PAI + "order/userCollectConfirm/v1": pay_confirm,
    PAI + "account/info/v1": balance,
    PAI + "bankCard/getBank/v1": bank_list,
    PAI + "bankCard/getBankCardList/v1": card_list,
    PAI + "bankCard/addOrEditBankCard/v1": card_bind,
    PAI + "bankCard/delBankCard/v1": card_unbind,
    PAI + "allinpay/bank/getBindCardList/v1": card_list_v2,
    PAI + "allinpay/bank/bindBankCard/v1": card_bind,
    PAI + "allinpay/bank/unboundBankCard/v1": card_unbind,
    PAI + "allinpay/order/getCurrentUserBalance/v1": user_balance,
    PAI + "allinpay/cash/cashWithdrawal/v1": withdraw,
    PAI + "withdraw/apply/v1": withdraw,
    PAI + "allinpay/cash/page/v1": withdraw_records,
    PAI + "recharge/types/v1": recharge_types,
    PAI + "recharge/alipay/create/v1": recharge_alipay,
    PAI + "account/jiuji/detail/v1": ledger,
    PAI + "user/getAddress/v1": addresses,
    PAI + "user/addOrEditAddress/v2": address_save,
    PAI + "user/delAddress/v1": address_del,
    PAI + "user/setOrCancelDefault/v1": address_default,
    PAI + "search/recommendSearch/v1": search_suggest,
    PAI + "search/getHistorySearch/v1": search_history,
    PAI + "search/deleteHistory/v1": search_history_del,
    "upload.example/bigdata/api/general/upload/v1": stats_upload,
    "auction.shop.example/auctionapi/GetBatchList": hall_old,
    "auction.shop.example/auctionapi/follow": follow,
    "auction.shop.example/auctionapi/GetProtocolList": protocols,
    "auction.shop.example/auctionapi/GetProtocolDetail": protocol_detail,
    "auction.shop.example/auctionapi/sendProtocolSingCode": send_own_sms("protocol"),
    "auction.shop.example/auctionapi/ProtocolSign": protocol_sign,
    "auction.shop.example/auctionapi/GetNoticeList": notices,
    PAI + "Batch/getBatchList/v2": hall,
    PAI + "Auction/getAuctionLogByUserId/v3": my_bids,
    PAI + "Auction/getAuctionBatchByUserId/app/v3": my_bid_batches,
    PAI + "Auction/getEarliestLogTimeByUserId/app/v3": earliest_bid,
    PAI + "order/change-address/v1": order_address,
    PAI + "Auction/generalCargoOffer/v1": batch_offer,
    PAI + "Auction/getBlackAuctionProductSummary/v1": batch_summary,
    PAI + "Auction/getAuctionLogCategoryIdAndBrandId/v1": bid_filters,
    PAI + "order/pay/tips/v1": pay_tips,
    PAI + "common/arriveAmount/v1": arrive_amount,
    PAI + "allinpay/cash/getCashWithdrawalMessage/v1": withdraw_message,
    PAI + "allinpay/bank/getBindBankNote/v1": bind_bank_note,
    PAI + "Auction/getBlackAuctionProductInfo/v1": batch_product_list,
    PAI + "user/getUserWishProductInfo/v1": wish_list,
    PAI + "user/getUserWishCategoryAndBrandInfo/v1": wish_brands,
    PAI + "user/saveOrUpdateWishProduct/v1": wish_save,
    PAI + "user/delWishProduct/v1": wish_del,
    PAI + "user/remindMe/v1": wish_remind,
    PAI + "user/getUserLastSevenOfferProduct/v1": week_bids,
    PAI + "recommend/getSkuListByPids/v1": sku_list,
    "manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2": upgrade,
    "manager.example/saasManager/api/appUpgradeDetail/getAuditVersion/v2": audit,
    "manager.example/saasManager/api/appUpgradeDetail/listUpgradeLog/v1": upgrade_log,
    "test-manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2": upgrade,
    "test-manager.example/saasManager/api/appUpgradeDetail/getAuditVersion/v2": audit,
    "test-manager.example/saasManager/api/appUpgradeDetail/listUpgradeLog/v1": upgrade_log,
    "m.auction.example/web/api/position/v1": position,
    "m.shop.example/web/api/member/getstreet": streets,
    "m.shop.example/web/api/member/getAddressByKeyword": places,
    "m.shop.example/web/api/member/getStreetByPosition": street_at,
    "m.mall.example/web/api/member/getStreetByPosition": street_at,
    "m.shop.example/web/api/member/getOneAddress": one_address,
    "im.auction.example/imservice/api/common/jiuji/getPljSignature/v2": im_signature,
    "upload-host.example/cloudapi_nc/paimai/fileService/api/getToken/v1": upload_token,
    "upload.example/api/upload/v1": upload,
    "upload.example/api/upload/batch/v1": upload,
    "m.shop.example/web/api/open/upload/v2": open_upload,
    "vod.shop.example/vodserver/checkFileV2": video_check,
    "vod.shop.example/vodserver/checkChunkV2": video_chunk_check,
    "vod.shop.example/vodserver/uploadV2": video_chunk,
    "vod.shop.example/vodserver/mergeV2": video_merge,
    PAI + "user/getSetUp/v1": settings,
    PAI + "question/getQuestionType/v1": question_types,
    PAI + "question/getQuestionUserInfo/v1": question_user,
    PAI + "question/saveQuestionFeedBack/v1": feedback,
    "im.auction.example/imservice/api/common/jiuji/unBindDeviceToken": im_unbind,
    "*/_stub/sms": stub_sms, "*/_stub/captcha": stub_captcha, "*/_stub/expire": stub_expire, "*/_stub/state": stub_state,
    "*/_stub/reset": stub_reset, "*/_stub/products": stub_products,
}


# ---------------------------------------------------------------- Tencent map web service (apis.map.qq.com)
# Place search, input suggestions, (reverse) geocoding and route planning, in the JSON shapes of
# stubs/com/tencent/lbssearch/TencentSearch.java and RouteSearchImpl, computed from STATE["places"],
# STATE["streets"] and STATE["districts"] (adcode = district id; city adcode = its first four digits + "00").
# Coordinates are taken as given (GPS and GCJ-02 are one system here).  Status 0 = ok, 310 = bad parameter.
# A nearby search without keyword lists every place around the point; other searches need one.
import math


def qq_area(adcode):
    m = re.match(r"(.*?省)?(.*?市)(.*)", STATE["districts"][adcode])
    city = m.group(2)
    return dict(adcode=str(adcode), city_code="156%d" % (adcode // 100 * 100), name=STATE["districts"][adcode],
                province=m.group(1) or city, city=city, district=m.group(3))


def qq_dist(lat1, lng1, lat2, lng2):
    p1, p2, dp, dl = map(math.radians, (lat1, lat2, lat2 - lat1, lng2 - lng1))
    return 12742000 * math.asin(math.sqrt(math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2))


def qq_in_region(pl, region):
    a = qq_area(pl["cityId"])
    return not region or region in (a["adcode"], a["city_code"][3:]) or region in a["name"] or a["city"].startswith(region)


def qq_place(pl, **extra):
    a = qq_area(pl["cityId"])
    return dict(id=str(zlib.crc32(pl["title"].encode())), title=pl["title"], address=a["name"] + pl["address"].removeprefix(a["district"]),
                location=dict(lat=pl["lat"], lng=pl["lng"]), **extra)


def qq_page(q, rows, message="query ok"):
    size, index = max(q.int("page_size", 10), 1), max(q.int("page_index", 1), 1)
    return dict(status=0, message=message, count=len(rows), data=rows[(index - 1) * size:index * size])


def qq_matching(q):
    kw = q.get("keyword").strip()
    if not kw: return None
    return [pl for pl in STATE["places"] if kw in pl["title"] or kw in pl["address"]]


def qq_search(q):
    found, m = qq_matching(q), re.match(r"(region|nearby)\((.*),([01])\)$", q.get("boundary"))
    if not m or found is None and m.group(1) == "region": return dict(status=310, message="请求参数信息有误")
    if found is None: found = STATE["places"]
    if m.group(1) == "region":
        inside = [pl for pl in found if qq_in_region(pl, m.group(2))]
        rows = [(0.0, pl) for pl in (inside or found if m.group(3) == "1" else inside)]
    else:
        lat, lng, radius = (float(x) for x in m.group(2).split(","))
        rows = [(qq_dist(lat, lng, pl["lat"], pl["lng"]), pl) for pl in found]
        near = [r for r in rows if r[0] <= radius]
        rows = near or rows if m.group(3) == "1" else near
        if q.get("orderby") == "_distance": rows.sort(key=lambda r: r[0])
    return qq_page(q, [qq_place(pl, tel="", category="", _distance=round(d, 1), ad_info=qq_area(pl["cityId"])) for d, pl in rows])


def qq_suggestion(q):
    found = qq_matching(q)
    if found is None: return dict(status=310, message="请求参数信息有误")
    inside = [pl for pl in found if qq_in_region(pl, q.get("region"))]
    rows = inside if q.get("region_fix") == "1" else inside + [pl for pl in found if pl not in inside]
    return qq_page(q, [dict(qq_place(pl), **{k: v for k, v in qq_area(pl["cityId"]).items() if k in ("province", "city", "district", "adcode")})
                       for pl in rows])


def qq_geocoder(q):
    if q.get("location"):
        try:
            lat, lng = (float(x) for x in q.get("location").split(","))
        except ValueError:
            return dict(status=310, message="请求参数信息有误")
        st = min(STATE["streets"], key=lambda x: qq_dist(lat, lng, x["lat"], x["lng"]))
        a = qq_area(st["cityId"])
        res = dict(address=a["name"] + st["name"], location=dict(lat=lat, lng=lng), ad_info=a)
        if q.get("get_poi") == "1":
            m = re.search(r"radius=(\d+)", q.get("poi_options"))
            radius = float(m.group(1)) if m else 1000.0
            near = sorted(((qq_dist(lat, lng, pl["lat"], pl["lng"]), pl) for pl in STATE["places"]), key=lambda r: r[0])
            near = [r for r in near if r[0] <= radius]
            res["pois"] = [qq_place(pl, _distance=round(d, 1)) for d, pl in near]
        return dict(status=0, message="query ok", result=res)
    addr = q.get("address").strip()
    if not addr: return dict(status=310, message="请求参数信息有误")
    hits = [pl for pl in STATE["places"] if qq_in_region(pl, q.get("region")) and (pl["title"] in addr or pl["address"] in addr or addr in pl["title"])]
    if not hits: return dict(status=347, message="查询无结果")
    pl = hits[0]
    return dict(status=0, message="query ok", result=dict(title=pl["title"], location=dict(lat=pl["lat"], lng=pl["lng"]), ad_info=qq_area(pl["cityId"])))


def qq_direction(q):
    try:
        pts = [tuple(float(x) for x in p.split(",")) for p in [q.get("from")] + [w for w in q.get("waypoints").split(";") if w] + [q.get("to")]]
    except ValueError:
        return dict(status=310, message="请求参数信息有误")
    speed = dict(driving=10.0, transit=6.0, walking=1.2, bicycling=4.0)[q.path.strip("/").split("/")[-1]]
    line = [pts[0][0], pts[0][1]] + [round((b[i] - a[i]) * 1e6) for a, b in zip(pts, pts[1:]) for i in (0, 1)]
    steps = [dict(instruction="%d" % (i + 1), polyline_idx=[2 * i, 2 * i + 3], distance=round(qq_dist(*a, *b)), duration=round(qq_dist(*a, *b) / speed / 60, 1))
             for i, (a, b) in enumerate(zip(pts, pts[1:]))]
    return dict(status=0, message="query ok", result=dict(routes=[dict(distance=sum(s["distance"] for s in steps), duration=sum(s["duration"] for s in steps),
                                                                      polyline=line, steps=steps)]))


ROUTES.update({"apis.map.qq.com/ws/place/v1/search": qq_search, "apis.map.qq.com/ws/place/v1/suggestion": qq_suggestion,
               "apis.map.qq.com/ws/geocoder/v1/": qq_geocoder})
ROUTES.update({"apis.map.qq.com/ws/direction/v1/%s/" % m: qq_direction for m in ("driving", "transit", "walking", "bicycling")})


def find_route(host, path):
    h = ROUTES.get(host + path) or ROUTES.get("*" + path)
    if h is None and path.startswith("/static/"):
        return static
    if h is None and host == "upload.example" and path.startswith("/files/"):
        return uploaded_file
    if h is None and host == "m.shop.example" and notice_of(path):
        return notice_doc
    if h is None:  # a path that only one route has is answered whatever host the caller used
        same = [f for k, f in ROUTES.items() if k.endswith(path) and k[len(k) - len(path) - 1:len(k) - len(path)] != "/"]
        h = same[0] if len(same) == 1 else None
    return h


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self):
        url = urlsplit(self.path)
        host = (self.headers.get("Host") or "").split(":")[0].lower()
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        while "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():  # streamed bodies (an upload of a content Uri)
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            body += self.rfile.read(size); self.rfile.readline()
            if not size: break
        q = Q(self.command, host, url.path, url.query, self.headers, body)
        h = find_route(host, url.path)
        ctype, status = "application/json; charset=utf-8", 200
        with LOCK:
            try:
                res = h(q) if h else None
            except Reply as r:
                res = r.body
            except Exception as e:  # a handler fault answers 500 with the wrapper, so the app shows it
                status, res = 500, wrap(500, None, "server error: %r" % e)
        if h is None:
            status, res = 404, wrap(404, None, "no route %s%s" % (host, url.path))
        if isinstance(res, tuple):
            ctype, out = res
        else:
            out = json.dumps(res, ensure_ascii=False, default=lambda o: sorted(o) if isinstance(o, set) else str(o)).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def log_message(self, fmt, *args):
        sys.stdout.write("%s %s\n" % (self.headers.get("Host") if self.headers else "-", fmt % args))
        sys.stdout.flush()


class Server(ThreadingHTTPServer):
    daemon_threads, ctx = True, None

    def finish_request(self, request, address):  # the TLS handshake runs in the request's own thread
        if self.ctx:
            request = self.ctx.wrap_socket(request, server_side=True)
        super().finish_request(request, address)

    def handle_error(self, request, address):  # probes and dropped TLS handshakes are not faults
        if not isinstance(sys.exc_info()[1], (ssl.SSLError, ConnectionError, OSError)):
            super().handle_error(request, address)


def serve(addr, port, ctx=None):
    srv = Server((addr, port), Handler)
    srv.ctx = ctx
    threading.Thread(target=srv.serve_forever, daemon=True).start()
    return srv

# --- IM chat (customer service) ---
import socket

IMS = "im.shop.example/imservice/api/"
IM_HOST = next((v for k, v in zip(sys.argv, sys.argv[1:]) if k == "--bind"), "127.0.0.1")  # the IM stand-in listens beside this one


def im_user_info(q):
    """The IM profile of an app user by uid, or of a staff member by uid or user name."""
    uid, name = q.get("uid"), q.get("userName")
    staff = next((x for x in STATE["im_staff"] if uid == str(x["uid"]) or name == x["userName"]), None)
    if staff:
        return ok(dict(uid=staff["uid"], username=staff["userName"], nickname=staff["nickname"], avatar=staff["avatar"]))
    u = STATE["users"].get(int(uid)) if uid.isdigit() else next((x for x in STATE["users"].values() if x["userName"] == name), None)
    if u is None: fail("用户不存在")
    return ok(dict(uid=u["userId"], username=u["userName"], nickname=u["nickName"], avatar=u["avatar"]))


def im_comments(q):
    return ok(STATE.setdefault("im_comments", {}).get(q.user()["userId"], []))


def im_add_comment(q):
    u = q.user()
    if q.int("quality") not in range(1, 6): fail("请选择满意度")
    STATE.setdefault("im_comments", {}).setdefault(u["userId"], []).append(
        dict(dialogueId=q.int("sessionId"), staffId=q.int("staffId"), quality=q.int("quality"), remark=q.get("remark")))
    return ok("")


def im_ask(tok, frame):
    """One frame to the IM stand-in as the holder of the IM token; its answer of the same cmd."""
    try:
        with socket.create_connection((IM_HOST, STATE["im_port"]), timeout=3) as s:
            f = s.makefile("rwb")
            for fr in (dict(cmd="auth", token=tok, sync_key=2 ** 62), frame):
                f.write((json.dumps(fr) + "\n").encode())
            f.flush()
            return next(m for m in map(json.loads, f) if m.get("cmd") == frame["cmd"])
    except (OSError, StopIteration):
        fail("聊天服务不可用")


def im_withdraw(cmd, done):
    """messageTools recall/delete: the user's messages of msgIds (msg_uuid) leave the conversation (recall: own ones)."""
    def h(q):
        tok = STATE["im_tokens"].get(q.user()["userId"])
        ids = [x for x in q.get("msgIds").split(",") if x]
        if not tok or not ids or not im_ask(tok, dict(cmd=cmd, uuids=ids))["count"]: fail("消息不存在")
        return ok(done, done)
    return h


def im_client_config(q):
    """The chat screen's welcome and quick menus, for the category the app asks."""
    conf = STATE["im_config"].get(q.int("category"))
    if conf is None: fail("未知的配置类别")
    return ok(json.dumps(conf, ensure_ascii=False))


def im_history(q):
    """The chat so far as the IM stand-in holds it for the user's IM token (one conversation a user, the
    customer-service chat): up to size messages older than beginTime (0: the latest), newest first."""
    tok = STATE["im_tokens"].get(q.user()["userId"])
    said = im_ask(tok, dict(cmd="history"))["messages"] if tok else []
    begin = q.int("beginTime")
    begin = begin * 1000 if 0 < begin < 10 ** 11 else begin  # seconds or milliseconds
    rows = []
    for m in reversed(said):
        row = json.loads(m["content"]) if m["content"].startswith("{") else None
        if isinstance(row, dict) and (not begin or m["timestamp"] < begin):
            rows.append(dict(row, create_time=fmt_time(m["timestamp"] / 1000), msg_ctime=str(m["timestamp"])))
    return ok(rows[:q.int("size", 20)])


ROUTES.update({
    IMS + "common/jiuji/getUserInfo": im_user_info,
    IMS + "kefu/staffList": lambda q: ok(STATE["im_staff"]),
    IMS + "kefu/getCurrentUserComment/pailiangji/v1": im_comments,
    IMS + "kefu/addKeFuComment/v1": im_add_comment,
    IMS + "kefu/getKeFuComment/v2": lambda q: ok([dict(items=[dict(id=i + 1, name=n) for i, n in enumerate(STATE["im_comment_tags"])])]),
    IMS + "imHomeConfig/getClientConfig/v2": im_client_config,
    IMS + "chatLog/newIM/msg/pailiangji/member/history/v1": im_history,
    IMS + "messageTools/recall/messages/v1": im_withdraw("recall", "已撤回"),
    IMS + "messageTools/delete/messages/v1": im_withdraw("delete", "已删除"),
})


# --- account ---
# Login-phone change through the payment-account screens (ReplacePhoneControl), the phone-change wizard's balance and
# identity checks.  The payment account's phone is the login phone once allinpay personal.bindPhone is set.
def merchant_flag(q): return ok(dict(isMerchant=bool(q.user().get("merchant"))))


def phone_tips(q):
    u = q.user()
    return ok(dict(title="更换手机号说明", replacePhoneDes="当前手机号：%s****%s" % (u["phoneNum"][:3], u["phoneNum"][-4:]),
                   tips="更换后请使用新手机号登录", instruction="更换须知",
                   instructionList=[dict(title="1", content="需验证登录密码和新手机号"), dict(title="2", content="更换成功后需重新登录")]))


def phone_verifying(q):
    u = q.user()
    return ok(dict(isVerifying=bool(u.get("phoneVerifying")), memberType=allinpay_of(u)["memberType"], faceVerify=u["faceVerify"]))


def phone_branch(q):  # 1 change the login phone, 2 unbind the payment account's phone first
    u = q.user()
    return ok(dict(phone=u["phoneNum"], branch=2 if allinpay_of(u)["personal"]["bindPhone"] else 1))


def new_phone_code(purpose, key):
    def h(q):
        u, phone = q.user(), q.get(key)
        other = user_by_account(phone)
        if other and other is not u: fail("该手机号已被使用")
        return send_sms(dict_q(q, phoneNum=phone), purpose)
    return h


def unbind_code(q):
    u = q.user()
    if not allinpay_of(u)["personal"]["bindPhone"]: fail("未绑定手机号")
    return send_sms(dict_q(q, phoneNum=u["phoneNum"]), "allinpayUnbind")


def unbind_phone(q):
    u = q.user()
    if not check_sms(u["phoneNum"], q.get("code")): fail("验证码错误")
    allinpay_of(u)["personal"]["bindPhone"] = False
    return ok(True)


def change_login_phone(bind):
    def h(q):
        u, phone = q.user(), q.get("newPhone")
        if q.get("password") != u["password"]: fail("登录密码错误")
        if not check_sms(phone, q.get("code")): fail("验证码错误")
        u["phoneNum"] = phone
        if bind: allinpay_of(u)["personal"]["bindPhone"] = True
        drop_sessions(u["userId"])
        return ok(True, "修改成功")
    return h


def allinpay_bind_code(q):  # with newPhone: the code goes to the new number (ModifyPhoneFragment)
    return new_phone_code("allinpayNewPhone", "newPhone")(q) if q.get("newPhone") else bind_phone_code(q)


def confirm_user_info(q):
    u = q.user()
    if q.get("name") != u["realName"] or q.get("idCard").upper() != u.get("idNumber", ""): fail("身份信息不匹配")
    u["phoneChangeUntil"] = time.time() + 600
    return ok(True)


# --- orders ---
# Cart check-out and order screens: bind-phone check, order detail with status, address and delivery, logistics and
# progress headers, the older batch payment (auctionapi GetPayInfo/SendPayCode/PayOrder), violations as the app numbers
# them (1 = to handle, 2 = handled) and the violation check before check-out.
ORDER_TIPS = {0: "请尽快付款，超时订单将自动取消", 1: "等待卖家发货", 2: "商品已发出，请注意查收", 3: "交易已完成", 4: "订单已取消"}


def judge_bind_phone(q):
    u = q.user()
    return ok(dict(showDialog=not u.get("phoneNum"), tips="" if u.get("phoneNum") else "请先绑定手机号再进行支付"))


def order_address_of(u, o):
    mine = [a for a in STATE["addresses"] if a["userId"] == u["userId"]]
    return next((a for a in mine if a["id"] == o.get("addressId")), None) or next((a for a in mine if a.get("isDefault")), None) \
        or (mine[0] if mine else None)


def express_of(o):
    return dict(expressName="顺丰速运", expressNo="SF%010d" % o["id"]) if o["status"] in (2, 3) else None


def order_detail_v1(q):
    u, o = my_order(q)
    d = order_detail(q)["data"]
    d["userType"] = 0
    d["orderBaseInfo"].update(status=o["status"], statusStr=STATUS[o["status"]], statusTips=ORDER_TIPS[o["status"]], orderTypeDes="一口价")
    a = order_address_of(u, o)
    d["addressInfo"] = a and dict(receiver=a["receiver"], phone=a["phone"], address=a["cityName"] + a["addressDetail"],
                                  canChange=o["status"] in (0, 1))
    e = express_of(o)
    d["deliveryInfo"] = e and dict(e, link="app_logistics?orderNo=%d" % o["id"])
    return ok(d)


def order_list_v1(q):
    r = order_list(q)
    for row in r["data"]["orderData"]:
        for k in ("refundTip", "deadline", "deadlineTips"): row.setdefault(k, "")
        if row["status"] in (2, 3):
            row["buttons"].insert(0, dict(text="查看物流", action="", fontColor="#333333", tip="",
                                          url="app_logistics?orderNo=%s" % row["orderNo"]))
    return r


def logistics_v2(q):
    r = logistics(q)
    r["data"].update(express_of(my_order(q)[1]) or {})
    return r


def order_process_v1(q):
    o = my_order(q)[1]
    r = order_process(q)
    r["data"].update(orderNo=str(o["id"]), totalPrice="%d" % o["total"])
    return r


def legacy_orders(q):
    u = q.user()
    return u, [my_order(q, n)[1] for n in str(q.get("subid") or "").split(",") if n]


def legacy_pay_info(q):
    u, orders = legacy_orders(q)
    if not orders: fail("订单不存在")
    return ok(dict(paytypelist=[dict(paytype=1, payname="余额支付")],
                   accountinfo=dict(name=u["realName"], smoney=u["balance"] / 100, mobile=u["phoneNum"])))


def legacy_send_code(q):
    u, orders = legacy_orders(q)
    if not orders: fail("订单不存在")
    # the app's code keypad (VerificationCodeDialog) takes four digits
    code = "%04d" % RND.randrange(10 ** 4)
    STATE["sms"][u["phoneNum"]] = dict(code=code, purpose="pay", time=time.time())
    print("SMS to %s (pay): %s" % (u["phoneNum"], code), flush=True)
    return ok("", "发送成功")


def legacy_pay(q):
    u, orders = legacy_orders(q)
    if not orders or any(o["status"] != 0 for o in orders): fail("订单不可支付")
    if not check_sms(u["phoneNum"], str(q.get("paycode"))): fail("验证码错误")
    total = sum(o["total"] for o in orders) * 100
    if total > u["balance"]: fail("账户余额不足")
    u["balance"] -= total
    for o in orders:
        o["status"] = 1
        o.setdefault("log", []).append(dict(label="已付款", content="余额支付成功", time=fmt_time(time.time())))
    STATE["ledger"].append(dict(userId=u["userId"], kindName="订单支付", comment="订单" + ",".join(str(o["id"]) for o in orders),
                                money="-%.2f" % (total / 100), smoney="%.2f" % (u["balance"] / 100), dtime=fmt_time(time.time())))
    return ok(dict(paytypename="余额支付", payMoney=total / 100, accountinfo=dict(smoney=u["balance"] / 100, name=u["realName"])),
              "支付成功")


def violation_app(v):
    return dict(violation_view(v), status=v["status"] + 1)


def violations_app(q):
    u, s = q.user(), q.get("status")
    rows = [violation_app(v) for v in STATE["violations"] if v["userId"] == u["userId"] and (s in ("", None) or str(v["status"] + 1) == s)]
    pg = page(rows, q)
    return ok(dict(total=pg["total"], records=pg["records"], current=pg["current"], pages=pg["pages"]))


def violation_detail_app(q):
    u, d = q.user(), violation_detail(q)["data"]
    v = next(v for v in STATE["violations"] if str(v["id"]) == d["id"])
    return ok(dict(d, status=v["status"] + 1, productNum="1",
                   times=str(sum(1 for x in STATE["violations"] if x["userId"] == u["userId"]))))


def violation_check_dialog(q):
    """An open violation refuses with code 1004 and the dialog the app shows (its button leads to the violations)."""
    u = q.user()
    if any(v["userId"] == u["userId"] and v["status"] == 0 for v in STATE["violations"]):
        msg = "您有未处理的违约单，请先处理违约后再下单"
        raise Reply(dict(wrap(1004, None, msg), dialog=dict(title="提示", message=msg, showCancelBtn=True, confirmBtnText="去处理",
                                                            cancelBtnText="取消", confirmLink="buyer_default_bid")))
    return ok(True)


ROUTES.update({
    PAI + "user/getUserIsMerchant/v1": merchant_flag,
    PAI + "userIn/modify/phone/tips/v1": phone_tips,
    PAI + "userIn/judge/verifying/v1": phone_verifying,
    PAI + "userIn/clickUserPhone/page/branch/v1": phone_branch,
    PAI + "userIn/sendVerifyCode/v1": new_phone_code("modifyPhone", "phoneNum"),
    PAI + "userIn/modifyUserPhone/v1": change_login_phone(False),
    PAI + "allinpay/member/sendUnBindPhoneCode/v1": unbind_code,
    PAI + "allinpay/member/unbindPhone/v1": unbind_phone,
    PAI + "allinpay/member/sendBindPhoneCode/v1": allinpay_bind_code,
    PAI + "allinpay/member/bindPhone/newPhone/v1": change_login_phone(True),
    PAI + "user/checkUserBalance/v1": lambda q: ok(True) if q.user()["balance"] == 0 else fail("账户余额不为0，请先提现后再更换手机号"),
    PAI + "user/confirmUserInfo/v1": confirm_user_info,
    PAI + "userIn/judge/bing/phone/v1": judge_bind_phone,
    PAI + "order/getOrderDetail/v1": order_detail_v1,
    PAI + "order/getPageOrderList/v1": order_list_v1,
    PAI + "delivery/getDeliveryInfo/v2": logistics_v2,
    PAI + "order/getOrderProcess/v1": order_process_v1,
    "auction.shop.example/auctionapi/GetPayInfo": legacy_pay_info,
    "auction.shop.example/auctionapi/SendPayCode": legacy_send_code,
    "auction.shop.example/auctionapi/PayOrder": legacy_pay,
    PAI + "user/violation/page/v1": violations_app,
    PAI + "user/violation/get/v1": violation_detail_app,
    PAI + "user/violation/check/v1": violation_check_dialog,
})


# --- search ---
def easybuy_models(q):
    """Easy-buy selection: the product models of a category / brand matching keyWords, one row a model."""
    rows = [dict(id=p["id"], pid=p["id"], pname=p["name"], ppic=AUC + "/static/img/product_%d.png" % p["id"], ppid=p["id"] * 10,
                 predictPrice="%d" % p["price"], sortNum=p["id"], brandid=p["brandId"], categoryId=p["categoryId"],
                 versionList=[dict(pid=p["id"], name=p["name"])])
            for p in matching(dict_q(q, name=q.get("keyWords")), sorted(STATE["products"].values(), key=lambda p: p["id"]))]
    return ok(dict(imei="", result=page(rows, dict_q(q, currentPage=q.int("pageNo", 1)), "pageSize")))


def easybuy_recommended(q):
    """Auction products on sale whose model is on the user's wish list, filtered like the search results."""
    u = q.user()
    pids = {w["pid"] for w in STATE["wish"].get(u["userId"], [])}
    ids = {int(x) for x in q.get("ids").split(",") if x.strip().isdigit()}
    return [p for p in matching(q, STATE["products"].values()) if p["id"] in pids and p["status"] == 1
            and not p["onePrice"] and (not ids or p["id"] in ids)]


def easybuy_recommend_filters(q):
    cats = {}
    for p in easybuy_recommended(q):
        cats.setdefault((p["categoryId"], p["categoryName"]), {})[p["brandId"]] = p["brandName"]
    return ok(dict(categoryAndBrandVOList=[dict(categoryId=c, categoryName=n, brandList=[dict(id=b, brandId=b, name=bn, check=False)
                                                                                        for b, bn in bs.items()])
                                           for (c, n), bs in sorted(cats.items())], auctions=[]))


def easybuy_recommend_list(q):
    u = q.user()
    items = easybuy_recommended(q)
    keys = {1: (lambda p: p["price"], False), 2: (lambda p: p["price"], True),
            5: (lambda p: LEVEL_ORDER.index(p["level"]), False), 6: (lambda p: LEVEL_ORDER.index(p["level"]), True)}
    if q.int("sort") in keys:
        items.sort(key=keys[q.int("sort")][0], reverse=keys[q.int("sort")][1])
    rows = []
    for p in items:
        mine = max([x["offer"] for x in STATE["bids"] if x["productId"] == p["id"] and x["userId"] == u["userId"]] or [0])
        rows.append(dict(productId=str(p["id"]), name=p["name"], level=p["level"], des=p["categoryName"], oaOrderId="",
                         image=AUC + "/static/img/product_%d.png" % p["id"], auctionType=2, auctionTypeName="暗拍", displayType=0,
                         productState=1, joinType=1 if mine else 0, advisePrice=str(p["price"]), advisePriceStr="%d" % p["price"],
                         startingPriceStr="%d" % p["price"], currentUserHighestOffer=str(mine),
                         currentUserHighestOfferStr="%d" % mine if mine else "",
                         button=dict(text="出价", fontColor="#FFFFFF", backgroundColor="#FF5A5F",
                                     borderColor="#FF5A5F", status=1, backgroundColors=["#FF5A5F", "#FF2D55"])))
    return ok(dict(hasOfferNum=sum(1 for r in rows if r["joinType"]), recommendNum=len(rows), products=page(rows, q)))


ROUTES.update({
    PAI + "recommend/brands": brand_list,
    PAI + "recommend/list": easybuy_models,
    PAI + "recommend/getRecommendCategoryAndBrandInfo/v1": easybuy_recommend_filters,
    PAI + "recommend/getRecomendProductInfo/v1": easybuy_recommend_list,
})


# --- auction ---
def running_batch_of(p):
    return next((b for b in STATE["batches"] if batch_state(b) == 1 and p in batch_products(b)), None)


def auction_detail_page(q):
    """Detail v2 with the kind of sale: 4 for a fixed-price product, else 1; flag = open for offers now."""
    p = product_of(q, "productId")
    r = auction_detail(q)
    d, b = r["data"], running_batch_of(p)
    d["auctionType"] = 4 if p["onePrice"] else 1
    d["flag"] = bool(b) and p["status"] == 1
    d["batchId"] = q.get("batchId") or (str(b["id"]) if b else "")
    d["countdown"] = str(max(int(b["start"] + b["hours"] * 3600 - time.time()), 0)) if b else "0"
    if p["onePrice"]:
        d["priceStr"] = "%d" % p["price"]
    return r


def product_by_mkcid(q):
    """A scanned code: the product's stock code (its id)."""
    p = STATE["products"].get(q.int("mkcid"))
    if not p: fail("未找到该商品")
    return ok(dict(productId=p["id"], isShowOrderDetail=0, orderUrl=""))


def batch_for_list(q):
    """The batch a list request names: batchId, else the running batch of batchFlag (1 first, 2 second), else the first."""
    if q.get("batchId"): return q
    run = [b for b in STATE["batches"] if batch_state(b) == 1] or STATE["batches"]
    b = run[min(max(q.int("batchFlag", 1), 1), len(run)) - 1]
    return dict_q(q, batchId=b["id"])


def batch_filters(q):
    """getCategoryIdAndBrandId: the categories and brands of the products of the batch batchFlag names (the batch list's filter)."""
    return filters_of(batch_products(next(b for b in STATE["batches"] if str(b["id"]) == batch_for_list(q).get("batchId"))))


def batch_offer_by_products(q):
    """generalCargoOffer: batchId holds a batch id or the comma-separated ids of the listed products of one batch."""
    v = q.get("batchId")
    if any(str(b["id"]) == v for b in STATE["batches"]): return batch_offer(q)
    pids = [int(x) for x in v.split(",") if x.strip().isdigit()]
    b = next((b for b in STATE["batches"] for p in batch_products(b) if pids and p["id"] == pids[0]), None)
    if not b: fail("场次不存在")
    return batch_offer(dict_q(q, batchId=b["id"]), [p for p in batch_products(b) if p["id"] in pids])


def my_batch_list(q):
    """The user's batches (type ing: not ended, over: ended) in the old hall row shape."""
    u = q.user()
    mine = {str(x["batchId"]) for x in STATE["bids"] if x["userId"] == u["userId"]} | \
           {str(x["batchId"]) for x in STATE["batch_offers"] if x["userId"] == u["userId"]}
    over = q.get("type") == "over"
    rows = [dict(id=b["id"], batchno=str(b["id"]), title=b["title"], img=b["image"], kind=str(b["categoryId"]),
                 count=len(batch_products(b)), quoteCount=sum(1 for x in STATE["bids"] if str(x["batchId"]) == str(b["id"])),
                 quoteTotal=str(sum(top_offer(p) for p in batch_products(b))), starttime=fmt_time(b["start"]),
                 endtime=fmt_time(b["start"] + b["hours"] * 3600))
            for b in STATE["batches"] if str(b["id"]) in mine and (batch_state(b) == 2) == over]
    pg = page(rows, dict_q(q, currentPage=q.int("page", 1), size=10))
    return ok(dict(page=pg["current"], totalPage=pg["pages"], data=pg["records"]))


def auction_log_v1(q):
    """The user's auction history by batch: offers made, products led, the sum of the user's offers."""
    u = q.user()
    rows = []
    for b in STATE["batches"]:
        mine = {}
        for x in STATE["bids"]:
            if x["userId"] == u["userId"] and str(x["batchId"]) == str(b["id"]):
                mine[x["productId"]] = max(mine.get(x["productId"], 0), x["offer"])
        if not mine: continue
        lead = sum(1 for pid, o in mine.items() if top_offer(STATE["products"][pid]) == o)
        rows.append(dict(batchName=b["title"], batchStatus=batch_state(b), price="%d" % sum(mine.values()),
                         totalProductNum=len(batch_products(b)), totalProductNumDes="共%d件" % len(batch_products(b)),
                         myDelProductNumDes="出价%d件，领先%d件" % (len(mine), lead)))
    return ok(dict(records=rows))


ROUTES.update({
    PAI + "product/getProductDetailPage/v2": auction_detail_page,
    PAI + "product/getProductInfoByMkcid/v1": product_by_mkcid,
    PAI + "Auction/getBlackAuctionProductInfo/v1": lambda q: batch_product_list(batch_for_list(q)),
    PAI + "Auction/getBlackAuctionProductSummary/v1": lambda q: batch_summary(batch_for_list(q)),
    PAI + "Auction/generalCargoOffer/v1": batch_offer_by_products,
    PAI + "Auction/getCategoryIdAndBrandId/v1": batch_filters,
    PAI + "Auction/getAuctionLogByUserId/v1": auction_log_v1,
    "auction.shop.example/auctionapi/MyBatchList": my_batch_list,
})


# --- start ---
MESSAGE_TYPE_NAMES = {1: "系统消息", 2: "订单消息", 3: "服务通知"}


def unread_types_named(q):
    """Message centre rows: every message type with its name, unread count and the latest message."""
    u = q.user()
    mine = [m for m in STATE["messages"] if m["userId"] == u["userId"]]
    rows = []
    for t in sorted(set(MESSAGE_TYPE_NAMES) | {m["type"] for m in mine}):
        of_type = [m for m in mine if m["type"] == t]
        last = of_type[-1] if of_type else None
        rows.append(dict(type=t, name=MESSAGE_TYPE_NAMES.get(t, "消息"), count=sum(1 for m in of_type if not m["read"]),
                         content=last["content"] if last else None, time=last["time"] if last else ""))
    return ok(rows)


ROUTES.update({PAI + "message/getTypeList/v1": unread_types_named})


# --- misc ---
# The region tree of the address editor (m.shop.example ProductSearch.aspx?act=arealistjson): province ->
# city -> district from STATE["districts"] (district code 530102 -> city 5301 -> province 53), as CitySelData.
def area_list(q):
    if q.get("act") != "arealistjson": fail("unknown act")
    tree = {}
    for code, full in sorted(STATE["districts"].items()):
        m = re.match(r"(.+?(?:省|市))(.+?市)?(.+)$", full)
        prov, city, dist = m.group(1), m.group(2) or m.group(1), m.group(3)
        p = tree.setdefault(code // 10000, dict(code=code // 10000, name=prov, children={}))
        c = p["children"].setdefault(code // 100, dict(code=code // 100, name=city, children={}))
        c["children"][code] = dict(code=code, name=dist, children=[])
    def flat(n): return dict(n, children=[flat(c) for c in n["children"].values()] if isinstance(n["children"], dict) else [])
    return {"citylist": [flat(p) for p in tree.values()]}


# Codes typed into the app's four-key code dialog (VerificationCodeDialog) have four digits.
SMS_DIGITS = {"protocol": 4, "autoPay": 4}

ROUTES.update({
    "m.shop.example/app/2_0/ProductSearch.aspx": area_list,
})


# --- wallet ---
def wallet_ledger_row(u, kind, comment, cents):
    STATE["ledger"].append(dict(userId=u["userId"], kindName=kind, comment=comment, money="%+.2f" % (cents / 100),
                                smoney="%.2f" % (u["balance"] / 100), dtime=fmt_time(time.time())))


def allinpay_detail(q):
    """Ledger of the payment account between startTime and endTime (days, inclusive), paged by pageNumber/pageSize."""
    u = q.user()
    start, end = q.get("startTime") or "0000", (q.get("endTime") or "9999") + " 99"
    rows = [r for r in reversed(STATE["ledger"]) if r["userId"] == u["userId"] and start <= r["dtime"] <= end]
    pg = page(rows, dict_q(q, currentPage=q.int("pageNumber", 1), size=q.int("pageSize", 10)))
    return ok(dict(currentPage=pg["current"], totalPage=pg["pages"], details=pg["records"]))


def withdraw_verify(q): return ok(dict(hasBindCard=bool(my_cards(q.user()))))


def allinpay_recharge_types(q):
    return ok(dict(allinpayRechargeTypes=[
        dict(type=6, payChannel=1, name="支付宝", img=AUC + "/static/img/pay_6.png", feeRate=0.0, remark="", isDefault=True),
        dict(type=8, payChannel=3, name="转账充值", img=AUC + "/static/img/pay_8.png", feeRate=0.0, remark="对公转账", isDefault=False),
        dict(type=9, payChannel=4, name="快捷支付", img=AUC + "/static/img/pay_9.png", feeRate=0.0, remark="", isDefault=False)],
        noteList=["充值金额实时到账", "单笔充值不超过5万元"]))


def recharge_order(u, cents, channel):
    """A recharge order; the stand-in has no payment service, so the order is paid when it is made."""
    if cents <= 0: fail("请输入正确的充值金额")
    no = "CZ%d" % nid()
    STATE["recharges"][no] = dict(userId=u["userId"], amount=cents, channel=channel, status="4", time=fmt_time(time.time()))
    u["balance"] += cents
    wallet_ledger_row(u, "充值", channel + "充值", cents)
    ROUTES[PAI + "order/getAllinpayOrderStatus/" + no] = recharge_status
    return no


def alipay_apply(q):
    no = recharge_order(q.user(), money(q.get("amount")), "支付宝")
    return ok(dict(bizOrderNo=no, payInfo="https://m.auction.example/pay/alipay?bizOrderNo=" + no))


def recharge_status(q):
    u, no = q.user(), q.path.rsplit("/", 1)[-1]
    r = STATE["recharges"].get(no)
    if not r or r["userId"] != u["userId"]: fail("充值单不存在")
    return ok(dict(orderStatus=r["status"]))


def recharge_types_app(q):
    """The older recharge screen's types as it numbers them: 2 Alipay (chosen at first), 1 transfer to the platform's account."""
    return ok([dict(type=2, name="支付宝", img=AUC + "/static/img/pay_6.png", feeRate=0.0, remark="充值实时到账", isDefault=True),
               dict(type=1, name="银行卡转账", img=AUC + "/static/img/pay_8.png", feeRate=0.0, remark="转账到平台对公账户", isDefault=False)])


def reserve_fund_info(q):
    q.user()
    return ok(dict(accountName="拍卖平台资金专户", accountNo="6228480012345678901", accountBank="中国农业银行", openPlace="云南省昆明市",
                   branch="中国农业银行昆明五华支行", noteList=["请使用本人银行卡转账", "转账后1-2小时到账"], guideLink=STATE["guides"][0]["link"]))


def quick_cards(q):
    u = q.user()
    return ok([dict(id=c["id"], userId=u["userId"], userName=c["accountName"], userPhone=c["phone"], cardNo=c["cardNo"],
                    unionBank="", bankName=bank_name(c["bankId"]), bindType=1, cardCheck=7, tranceNum="", agreementNo="QP%d" % c["id"],
                    bindStatus=1, binkId=c["bankId"], icon=AUC + "/static/img/bank_icon_%d.png" % c["bankId"])
               for c in my_cards(u) if c.get("quickPay")])


def wallet_card(q, key="cardNo"):
    c = next((c for c in my_cards(q.user()) if c["cardNo"] == str(q.get(key))), None)
    if not c: fail("银行卡不存在")
    return c


def quick_open_apply(q):
    c = wallet_card(q)
    send_sms(dict_q(q, phoneNum=c["phone"]), "quickPay")
    c["tranceNum"] = "T%d" % nid()
    return ok(dict(userPhone=c["phone"], tranceNum=c["tranceNum"]))


def quick_open_confirm(q):
    c = wallet_card(q)
    if not c.get("tranceNum") or q.get("tranceNum") != c["tranceNum"]: fail("请先获取验证码")
    if not check_sms(c["phone"], q.get("verificationCode")): fail("验证码错误")
    c["quickPay"] = True
    return ok(True, "开通成功")


def quick_pay_apply(q):
    u, c = q.user(), wallet_card(q, "bankCardNo")
    if not c.get("quickPay"): fail("该卡未开通快捷支付")
    cents = money(q.get("amount"))
    if cents <= 0: fail("请输入正确的充值金额")
    no = "QP%d" % nid()
    STATE["quick_pays"][no] = dict(userId=u["userId"], amount=cents, phone=c["phone"])
    send_sms(dict_q(q, phoneNum=c["phone"]), "quickPay")
    return ok(dict(bizOrderNo=no, orderNo=no))


def quick_pay_confirm(q):
    u = q.user()
    p = STATE["quick_pays"].pop(str(q.get("bizOrderNo")), None)
    if not p or p["userId"] != u["userId"]: fail("请先获取验证码")
    if not check_sms(p["phone"], q.get("verificationCode")): fail("验证码错误")
    recharge_order(u, p["amount"], "快捷支付")
    return ok(True, "充值成功")


def arrive_amount_wallet(q):
    """Recharges (type 1) arrive whole; withdrawals (type 2) pay the withdrawal fee."""
    if q.int("type", 2) != 1:
        cents = money(q.get("applyAmount"))
        fee = max(withdraw_fee(cents), WALLET_MIN_FEE)
        if cents <= fee: fail("提现金额须大于手续费")
        return ok(dict(typeDes="提现到银行卡", subTypeDes="按%.1f%%收取手续费，最低%.2f元" % (STATE["withdraw_fee_rate"] * 100, WALLET_MIN_FEE / 100),
                       applyAmount="%.2f" % (cents / 100), fee="%.2f" % (fee / 100), feeRateStr="%.1f%%" % (STATE["withdraw_fee_rate"] * 100),
                       amount="%.2f" % ((cents - fee) / 100), tip="预计1-3个工作日到账"))
    cents = money(q.get("applyAmount"))
    if cents <= 0: fail("请输入正确的充值金额")
    return ok(dict(typeDes="余额充值", subTypeDes="充值不收取手续费", applyAmount="%.2f" % (cents / 100), fee="0.00",
                   feeRateStr="0%", amount="%.2f" % (cents / 100), tip="充值成功后实时到账"))


WALLET_MIN_FEE = 100  # cents: a withdrawal pays the rate, at least this


def withdraw_message_wallet(q):
    """serviceFee is the least fee in yuan (the withdraw screen wants an amount above it)."""
    rate = "%.1f%%" % (STATE["withdraw_fee_rate"] * 100)
    return ok(dict(cashDialogExplain="提现将收取%s手续费，最低%.2f元" % (rate, WALLET_MIN_FEE / 100), cashExplain="提现预计1-3个工作日到账",
                   serviceFee="%.2f" % (WALLET_MIN_FEE / 100), serviceFeeTip="手续费%s，最低%.2f元" % (rate, WALLET_MIN_FEE / 100)))


def withdraw_apply_old(q):
    """The older withdrawal names the card by its number in cardId."""
    if any(c["cardNo"] == q.get("cardId") for c in my_cards(q.user())): q.p["cardNo"] = q.get("cardId")
    return withdraw(q)


def old_records(kind):
    """auctionapi RechargeList / RefundList (withdrawals) / GetMoney (ledger) of a month (yyyyMM), 10 a page."""
    def h(q):
        u, month = q.user(), q.get("month")
        ym = month[:4] + "-" + month[4:6] if len(month) >= 6 else ""
        if kind == "withdraw":
            rows = [dict(statename="处理中" if w["status"] == 0 else "已到账", dsc="提现到" + bank_name(w["bankId"]) + "(" + w["cardNo"][-4:] + ")",
                         money="%.2f" % (w["amount"] / 100), time=w["time"], checktime="")
                    for w in reversed(STATE["withdraws"]) if w["userId"] == u["userId"] and w["time"].startswith(ym)]
        else:
            led = [r for r in reversed(STATE["ledger"]) if r["userId"] == u["userId"] and r["dtime"].startswith(ym)]
            if kind == "recharge":
                rows = [dict(statename="已到账", dsc=r["comment"], money=r["money"].lstrip("+"), time=r["dtime"], checktime=r["dtime"])
                        for r in led if r["kindName"] == "充值"]
            else:
                rows = [dict(kind=r["kindName"], comment=r["comment"], money=r["money"], dtime=r["dtime"]) for r in led]
        pg = page(rows, dict_q(q, currentPage=q.int("page", 1), size=10))
        return ok(dict(page=pg["current"], totalPage=pg["pages"], totalpage=pg["pages"], data=pg["records"]))
    return h


ROUTES.update({
    PAI + "account/allinpay/detail/v1": allinpay_detail,
    PAI + "allinpay/cash/cashWithdrawalVerify/v1": withdraw_verify,
    PAI + "recharge/allinpay/types/v1": allinpay_recharge_types,
    PAI + "recharge/types/v1": recharge_types_app,
    PAI + "allinpay/deposit/alipayApply/v1": alipay_apply,
    PAI + "allinpay/deposit/subAcctReserveFundInInfo/v1": reserve_fund_info,
    PAI + "allinpay/bank/quickPay/listCard/v1": quick_cards,
    PAI + "allinpay/bank/applyBindBankCard/v1": quick_open_apply,
    PAI + "allinpay/bank/confirmBindBankCard/v1": quick_open_confirm,
    PAI + "allinpay/deposit/quickPay/v1": quick_pay_apply,
    PAI + "allinpay/deposit/smsConfirmPay/v1": quick_pay_confirm,
    PAI + "common/arriveAmount/v1": arrive_amount_wallet,
    PAI + "withdraw/apply/v1": withdraw_apply_old,
    PAI + "allinpay/cash/getCashWithdrawalMessage/v1": withdraw_message_wallet,
    "auction.shop.example/auctionapi/RechargeList": old_records("recharge"),
    "auction.shop.example/auctionapi/RefundList": old_records("withdraw"),
    "auction.shop.example/auctionapi/GetMoney": old_records("balance"),
})


# --- refund ---
def refund_order_detail(q):
    """order/getOrderDetailNew/v1 with each product's after-sale state: a paid product may be refunded
    while no refund of it is open (1, 2, 5) or paid (3); a keyword keeps the products whose name holds it."""
    out = order_detail(q)
    out["data"]["productInfoList"] = [it for it in out["data"]["productInfoList"] if q.get("keyword") in it["productName"]]
    for it in out["data"]["productInfoList"]:
        mine = [r for r in STATE["refunds"] if r["productId"] == it["productId"] and r["orderNo"] == out["data"]["orderBaseInfo"]["orderNo"]]
        last = mine[-1] if mine else None
        it["afterSale"] = it["productStatus"] in (1, 2, 3) and not any(r["status"] in (1, 2, 3, 5) for r in mine)
        it["afterSaleStatus"] = REFUND_STATUS[last["status"]] if last else ""
        it.update(deadline="", deadlineTips="")  # no after-sale count-down, as refund_view
    return out


def refund_update(q):
    u, r = refund_of(q, 1)
    refund_fill(r, q.json or q.p, STATE["products"][r["productId"]]["price"])
    refund_note(r, 1, "买家修改退款申请")
    return ok(str(r["id"]), "修改成功")


REFUND_EXPRESS = ["顺丰速运", "中通快递", "圆通速递", "韵达快递"]
REFUND_STORE = dict(address="云南省昆明市五华区人民中路1号 售后中心", areaId="530102", auctionType="1", cityId=530102,
                    createTime="2026-01-01 00:00:00", delFlag=False, id="1", linkMobile="0871-65000000", linkName="售后中心",
                    merchantId="1", merchantName="拍卖平台", storeName="售后中心", storeType=1, updateTime="2026-01-01 00:00:00")


def refunds_to_send(q):
    u = q.user()
    ids = [x for x in str(q.get("refundIds")).split(",") if x.strip()]
    rs = [r for r in STATE["refunds"] if str(r["id"]) in ids and r["userId"] == u["userId"]]
    if not ids or len(rs) != len(ids): fail("退款单不存在")
    if any(r["type"] != 2 or r["status"] != 2 or r["expressNo"] for r in rs): fail("退款单状态已变更")
    return u, rs


def refund_send_info(q):
    u, rs = refunds_to_send(q)
    homes = [dict(addressDetail=a["addressDetail"], cityId=a["cityId"], cityName=a["cityName"], id=a["id"], isDefault=a["isDefault"],
                  label="", phone=a["phone"], receiver=a["receiver"], streetId=a["streetId"], streetName=a["streetName"],
                  userId=a["userId"], isSelect=False) for a in STATE["addresses"] if a["userId"] == u["userId"]]
    return ok(dict(refundIds=q.get("refundIds"), canUse=False, receiveAddress=[REFUND_STORE],
                   goHomeInfo=dict(addressList=homes, name="上门取件", timeLimit="暂不支持", tip="上门取件暂未开通", type=1),
                   selfSendInfo=dict(address=REFUND_STORE["address"], express=REFUND_EXPRESS, expressNo="", name="自行寄回", type=2)))


def refund_send_confirm(q):
    u, rs = refunds_to_send(q)
    if q.int("type") != 2: fail("上门取件暂未开通")
    if q.get("express") not in REFUND_EXPRESS: fail("请选择物流公司")
    if not q.get("expressNo").strip(): fail("请输入物流单号")
    if q.get("storeManageId") != REFUND_STORE["id"]: fail("请选择邮寄地址")
    for r in rs:
        r["express"], r["expressNo"] = q.get("express"), q.get("expressNo").strip()
        refund_note(r, 1, "买家已寄回商品：%s %s" % (r["express"], r["expressNo"]))
    return ok("", "提交成功")


def refund_process(q):
    u = q.user()
    rs = [r for r in STATE["refunds"] if r["userId"] == u["userId"] and str(r["productId"]) == q.get("productId")
          and r["orderNo"] == q.get("orderNo")]
    return ok([r["log"] for r in rs])


def stub_refund_review(q):
    """The platform's review of a refund: result=pass (1 -> 3, or a 退货退款 1 -> 2 and, once the goods are sent,
    2 -> 3), reject (-> 0), agree&amount= (a 仅退款 at 1 -> 5 with that lower amount); memo, tag go to the log."""
    r = next((r for r in STATE["refunds"] if str(r["id"]) == q.get("refundId")), None)
    if not r: fail("退款单不存在")
    res, memo, tag = q.get("result"), q.get("memo"), q.get("tag")
    r["examineMemo"], r["examineTag"] = memo, tag
    if res == "pass" and r["status"] == 1 and r["type"] == 2:
        r["status"] = 2
        refund_note(r, 5, memo)
    elif res == "pass" and (r["status"] == 1 and r["type"] == 1 or r["status"] == 2 and r["expressNo"]):
        refund_pay(STATE["users"][r["userId"]], r, r["amount"], memo)
    elif res == "reject" and r["status"] in (1, 2):
        r["status"] = 0
        refund_note(r, 4, memo, 0, tag)
    elif res == "agree" and r["status"] == 1 and r["type"] == 1 and 0 < float(q.get("amount") or 0) < r["amount"]:
        r["status"], r["agreeAmount"] = 5, float(q.get("amount"))
        refund_note(r, 2, "平台同意退款金额 ¥%.2f" % r["agreeAmount"], r["agreeAmount"])
    else:
        fail("退款单状态不允许此操作")
    return ok(refund_view(r))


ROUTES.update({
    PAI + "order/getOrderDetailNew/v1": refund_order_detail,
    PAI + "refund/updateRefundInfo/v1": refund_update,
    PAI + "refund/sendBack/v1": refund_send_info,
    PAI + "refund/sendBack/confirm/v1": refund_send_confirm,
    PAI + "refund/listProcess/v2": refund_process,
    "*/_stub/refund_review": stub_refund_review,
})


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--cert"), ap.add_argument("--key")
    ap.add_argument("--https", type=int, default=443), ap.add_argument("--http", type=int, default=80)
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--routes", action="store_true")
    a = ap.parse_args()
    if a.routes:
        print("\n".join(ROUTES))
        return
    ctx = None
    if a.cert:
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(a.cert, a.key)
        ctx.set_alpn_protocols(["http/1.1"])
        serve(a.bind, a.https, ctx)
    if a.http:
        serve(a.bind, a.http)
    print("api_server on %s: https %s, http %s" % (a.bind, a.https if ctx else "-", a.http or "-"), flush=True)
    threading.Event().wait()


if __name__ == "__main__":
    main()
