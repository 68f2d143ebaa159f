#!/usr/bin/env python3
"""Stand-in for the app's HTTP back ends (Python 3 standard library only).

Stands in for: the auction API (m.auction.example /cloudapi_nc/paimai/api/..., /web/api/...), the
shop hosts (m.shop.example, m.mall.example, auction.shop.example ...), the slider-captcha service
(m.vendor.example /validation/api/image/...), the upload and statistics host (upload.example) and
static images.  Answers are built from an in-memory state (users, sessions, captchas, SMS codes,
products, cart, orders, messages ...) that requests read and change; nothing is canned.

Start:  python3 stubs/server/api_server.py --cert CERT.pem --key KEY.pem [--https 443] [--http 80]
        (build/servers.sh start does it, with the certificate it makes under target/servers/).
It listens on 127.0.0.1:443 (TLS) and 127.0.0.1:80 (plain http); the JVM reaches it through the
hosts file (-Djdk.net.hosts.file) that maps the app's host names to 127.0.0.1.

Wrapper the app reads (ResultCallback, UserResultCallback, BidBaseGenericResponse):
  {"code": 0, "msg": "", "userMsg": "", "data": ...}; code 1000 = session expired (no or unknown
  Authorization token); code 2000 = login refused (data.needSliderVerify); other codes = error.
Session: the token from login goes back in the "Authorization" header (or the Authorization cookie).

Routes (host/path; "PAI/" = m.auction.example/cloudapi_nc/paimai/api/; any host is accepted when the
path is unique):  see ROUTES at the bottom (printed by --routes).  To add one: write a handler
`def h(q): ... return ok(data)` and add a line to ROUTES.
Back-office routes for tests: /_stub/sms?phone= (last SMS code sent), /_stub/expire?userId=
(drop that user's sessions), /_stub/captcha?token= (the answer of a captcha), /_stub/state.
"""
import argparse, base64, json, random, re, secrets, ssl, struct, sys, threading, time, zlib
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
    products, pid = {}, 1000
    for cid, (cname, blist) in brands.items():
        for bid, bname in blist:
            for n in range(4):
                pid += 1
                lv = levels[(pid * 7) % len(levels)]
                products[pid] = dict(id=pid, categoryId=cid, brandId=bid, brandName=bname, categoryName=cname,
                                     name="%s %s %d" % (bname, cname, n + 1), level=lv, price=300 + (pid * 37) % 4000,
                                     storeCount=1 + pid % 5, onePrice=n % 2 == 0, status=1)
    user = dict(userId=1001, userName="buyer01", nickName="拍机用户", phoneNum="13800000001", password="abc123456",
                realName="张三", realNameVerified=True, memberType=1, avatar=AUC + "/static/img/avatar.png",
                balance=500000, faceVerify=False, verifyChannel="allinpay", secondPasswordSet=False)
    return dict(
        users={1001: user}, sessions={}, sms={}, captchas={}, slider_passes=0, login_fail={},
        brands=brands, products=products, cart={1001: []}, orders=[], wish={1001: []},
        messages=[dict(id=1, userId=1001, type=1, title="欢迎", content="欢迎使用拍卖", read=False, time="2026-12-01 10:00:00")],
        notices=[dict(id=1, title="平台公告：本周六系统维护", link="bid_web?url=https://m.shop.example/doc/1")],
        banners=[dict(image=AUC + "/static/img/banner_1.png", link="bid_list"),
                 dict(image=AUC + "/static/img/banner_2.png", link="easybuy_recommend")],
        batches=[dict(id=1, title="手机专场", image=AUC + "/static/img/batch_1.png", start=time.time() - 600),
                 dict(id=2, title="平板专场", image=AUC + "/static/img/batch_2.png", start=time.time() + 3600)],
        ads=[dict(moduleId="openAdvertis", city=0, img="/static/ad/{w}x{h}.png", video="", link="bid_list", countDown=3)],
        pushes=[], stats=[], next_id=5000)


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
                        self.files[name] = (part.get_filename(), part.get_payload(decode=True))
                    else:
                        self.p[name] = part.get_content().strip()
            else:
                self.p.update(parse_qsl(body.decode("utf-8"), keep_blank_values=True))

    def get(self, k, default=""):
        v = self.p.get(k, default)
        return default if v is None else v

    def int(self, k, default=0):
        try:
            return int(float(self.get(k, default) or default))
        except (TypeError, ValueError):
            return default

    def token(self):
        t = self.headers.get("Authorization") or self.headers.get("token") or ""
        if not t:
            m = re.search(r"Authorization=([^;]+)", self.headers.get("Cookie", ""))
            t = m.group(1) if m else self.get("token")
        return t.strip()

    def user(self, required=True):
        uid = STATE["sessions"].get(self.token())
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
              dict(floortype=2, title="公告", items=[dict(content=n["title"], link=n["link"]) for n in STATE["notices"]])]
    if u:
        unpaid = [o for o in STATE["orders"] if o["userId"] == u["userId"] and o["status"] == 0]
        if unpaid:
            floors.append(dict(floortype=3, title="待付款订单", link=AUC + "/static/img/order_icon.png",
                               morebtn=dict(name="查看全部", link="bid_my_order"),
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
    if cat: items = [p for p in items if str(p["categoryId"]) in cat.split(",")]
    if brand: items = [p for p in items if str(p["brandId"]) in brand.split(",")]
    if kw: items = [p for p in items if kw.lower() in p["name"].lower()]
    if lo: items = [p for p in items if p["price"] >= float(lo)]
    if hi: items = [p for p in items if p["price"] <= float(hi)]
    if levels: items = [p for p in items if p["level"] in levels]
    sort = q.int("sort")
    keys = {1: (lambda p: p["price"], False), 2: (lambda p: p["price"], True),
            3: (lambda p: LEVEL_ORDER.index(p["level"]), False), 4: (lambda p: LEVEL_ORDER.index(p["level"]), True)}
    if sort in keys:
        items.sort(key=keys[sort][0], reverse=keys[sort][1])
    return ok(page([product_view(p) for p in items], q))


def page(rows, q, size_key="size"):
    size, cur = max(q.int(size_key, 20), 1), max(q.int("currentPage", q.int("current", 1)), 1)
    pages = max((len(rows) + size - 1) // size, 1)
    return dict(records=rows[(cur - 1) * size:cur * size], total=len(rows), size=size, current=cur, pages=pages)


def brand_list(q):
    cats = [c for c in STATE["brands"].items() if not q.get("batchId") or str(c[0]) == q.get("batchId")]
    return ok([dict(categoryId=cid, categoryName=name, brandList=[dict(id=b, name=n, isCheck=False) for b, n in bl])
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


def session_for(u):
    tok = secrets.token_hex(16)
    STATE["sessions"][tok] = u["userId"]
    return dict(userId=u["userId"], userName=u["userName"], nickName=u["nickName"], nickname=u["nickName"],
                token=tok, phoneNum=u["phoneNum"], headPic=u["avatar"], avatar=u["avatar"])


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
    code = "%06d" % RND.randrange(10 ** 6)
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
    for t in [t for t, uid in STATE["sessions"].items() if uid == u["userId"]]:
        del STATE["sessions"][t]
    return ok("", "密码已重置")


def update_token(q):
    u = q.user()
    del STATE["sessions"][q.token()]
    return ok(session_for(u))


def captcha_code(q):
    gx, gy = RND.randrange(80, 240), RND.randrange(20, 140)
    STATE["captchas"][q.get("token")] = dict(x=gx, y=gy)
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


def center_view(u):
    uid = u["userId"]
    orders = [o for o in STATE["orders"] if o["userId"] == uid]
    count = lambda s: sum(1 for o in orders if o["status"] == s)
    menu = [("待付款", 0), ("待发货", 1), ("待收货", 2), ("已完成", 3)]
    return dict(userMenu=dict(userName=u["userName"], nickName=u["nickName"], realName=u["realName"], avatar=u["avatar"],
                              realNameVerified=u["realNameVerified"], memberType=u["memberType"],
                              allinpayProperty="%.2f" % (u["balance"] / 100), property="%.2f" % (u["balance"] / 100)),
                verifyChannel=u["verifyChannel"], faceVerify=u["faceVerify"], allinpayShowJiuji=False,
                secondPasswordSetFlag=u["secondPasswordSet"],
                items=[dict(title="我的订单", moreText="全部订单", moreLink="https://m.9ji.com/app/getPageOrderList",
                            menuList=[dict(title=t, imagePath=AUC + "/static/img/menu_%d.png" % s, count=count(s),
                                           link="bid_my_order?tab=%d" % (s + 1)) for t, s in menu]),
                       dict(title="我的服务", moreText="", moreLink="",
                            menuList=[dict(title="我的竞拍", imagePath=AUC + "/static/img/svc_1.png", count=0, link="bid_my_bid"),
                                      dict(title="收货地址", imagePath=AUC + "/static/img/svc_2.png", count=0,
                                           link="https://m.9ji.com/app/user/getAddress")])])


def personal_center(q): return ok(center_view(q.user()))


def personal_info(q):
    u = q.user()
    return ok(dict(avatar=u["avatar"], faceVerify=u["faceVerify"], phone=u["phoneNum"], realNameVerified=u["realNameVerified"],
                   realNameVerifiedType=1 if u["realNameVerified"] else 0, userRealName=u["realName"],
                   verifyChannel=u["verifyChannel"]))


# ---------------------------------------------------------------- cart, messages
def cart_list(q):
    u = q.user()
    rows = [dict(product_view(STATE["products"][pid]), flag=STATE["products"][pid]["status"], checked=False)
            for pid in STATE["cart"].setdefault(u["userId"], []) if pid in STATE["products"]]
    return ok(dict(num=len(rows), product=rows))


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


# ---------------------------------------------------------------- back office for tests
def stub_sms(q): return ok(STATE["sms"].get(q.get("phone"), {}).get("code"))


def stub_captcha(q): return ok(STATE["captchas"].get(q.get("token")))


def stub_expire(q):
    uid = q.int("userId")
    for t in [t for t, u in STATE["sessions"].items() if u == uid]:
        del STATE["sessions"][t]
    return ok(True)


def stub_state(q): return ok({k: v for k, v in STATE.items() if k not in ("brands",)})


# ---------------------------------------------------------------- routes
PAI = "m.auction.example/cloudapi_nc/paimai/api/"
ROUTES = {
    "m.auction.example/web/api/nc/floors/boot/ad/v1": boot_ad,
    PAI + "floor/getFloor/v2": home_floors,
    PAI + "floor/getFloorCount/v1": floor_count,
    PAI + "product/getOneProductList/v1": one_price_list,
    PAI + "product/getBrand/v1": brand_list,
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
    PAI + "user/getPersonalInfo/v1": personal_info,
    PAI + "cart/list/v1": cart_list,
    PAI + "cart/add/v1": cart_add,
    PAI + "cart/del/v1": cart_del,
    PAI + "message/getTypeList/v1": unread_types,
    PAI + "message/setHadRead/v1": set_read,
    "upload.example/bigdata/api/general/upload/v1": stats_upload,
    "*/_stub/sms": stub_sms, "*/_stub/captcha": stub_captcha, "*/_stub/expire": stub_expire, "*/_stub/state": stub_state,
}


def find_route(host, path):
    h = ROUTES.get(host + path) or ROUTES.get("*" + path)
    if h is None and path.startswith("/static/"):
        return static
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
            out = json.dumps(res, ensure_ascii=False).encode("utf-8")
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


def serve(port, ctx=None):
    srv = Server(("127.0.0.1", port), Handler)
    srv.ctx = ctx
    threading.Thread(target=srv.serve_forever, daemon=True).start()
    return srv


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--cert"), ap.add_argument("--key")
    ap.add_argument("--https", type=int, default=443), ap.add_argument("--http", type=int, default=80)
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
        serve(a.https, ctx)
    if a.http:
        serve(a.http)
    print("api_server: https %s, http %s" % (a.https if ctx else "-", a.http or "-"), flush=True)
    threading.Event().wait()


if __name__ == "__main__":
    main()
