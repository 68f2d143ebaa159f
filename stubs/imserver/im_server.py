#!/usr/bin/env python3
"""Stand-in for the app's IM (customer-service chat) server; Python 3 standard library only.

Start:  python3 stubs/imserver/im_server.py [PORT]      (or IM_SERVER_PORT=... ; default 23000)
        IM_SERVER_HOST sets the address to listen on (default 127.0.0.1).
It prints "listening <host> <port>" on stdout once it accepts connections.

The app learns where to connect from the IM signature it fetches from the API
(BidBaseControl.getSignature): the API stand-in's signature answer names goBelieveHost
(im.auction.example, pointed at this machine by the hosts file), goBelievePort (this port,
23000 by default) and accessToken. For now any non-empty token is accepted.

Protocol: the one documented at the top of stubs/com/torvinor/im/IMService.java, one JSON
object per line. The server acknowledges each "im"/"group_im" with {"cmd":"ack","seq":N}, then
delivers an answer to the sender: a text message from the other party (the peer it wrote to,
or staff uid 10000 in the group) that quotes what was received. Answers are kept per token with
a growing sync_key, so a client that logs in again with an older sync_key gets what it missed. A "history" frame is
answered with the whole conversation of the token, both ways (the API stand-in's chat history route),
less what was recalled or deleted: {"cmd":"recall"|"delete","uuids":[msg_uuid...]} marks the token's
messages of those msg_uuids (recall: only the ones the client sent) and is answered {"cmd":same,"count":N}.
"""
import json
import os
import socketserver
import sys
import threading
import time
import uuid

STAFF_UID = 10000
lock = threading.Lock()
inbox = {}  # token -> list of delivered frames (each with its sync_key)
log = {}  # token -> the conversation, both ways, oldest first: {"timestamp": ms, "content": ...}


def summary(content):
    """What the answer quotes: the text of a text message, else its kind."""
    try:
        body = json.loads(content)
        extras = body["msg_body"]["extras"]
    except (ValueError, TypeError, KeyError):
        return content, None
    kind = extras.get("type")
    return (extras.get("content", "") if kind == "text" else "[%s]" % kind), body


def answer(frame):
    text, body = summary(frame.get("content", ""))
    group = frame["cmd"] == "group_im"
    sender = STAFF_UID if group else frame.get("receiver", 0)
    reply = "Received: " + text
    if body is None:
        content = reply
    else:
        content = dict(body)
        content["msg_uuid"] = str(uuid.uuid4())
        if not group:
            for a, b in (("from_type", "target_type"), ("from_id", "target_id"), ("from_uid", "target_uid")):
                content[a], content[b] = body.get(b), body.get(a)
        else:
            content["from_uid"] = str(STAFF_UID)
        content["msg_body"] = {"extras": {"type": "text", "content": reply}, "text": reply}
        content = json.dumps(content, ensure_ascii=False)
    return {"cmd": frame["cmd"], "sender": sender, "receiver": frame.get("sender", 0) if not group else frame.get("receiver", 0),
            "timestamp": int(time.time() * 1000), "content": content}


def uuid_of(content):
    try:
        return json.loads(content).get("msg_uuid")
    except (ValueError, TypeError, AttributeError):
        return None


class Client(socketserver.StreamRequestHandler):
    def send(self, frame):
        self.wfile.write((json.dumps(frame, ensure_ascii=False) + "\n").encode("utf-8"))
        self.wfile.flush()

    def handle(self):
        token = None
        for raw in self.rfile:
            try:
                frame = json.loads(raw.decode("utf-8"))
                cmd = frame.get("cmd")
            except (ValueError, AttributeError):
                continue
            if token is None:
                if cmd != "auth" or not frame.get("token"):
                    self.send({"cmd": "auth_status", "status": 1})
                    return
                token = frame["token"]
                self.send({"cmd": "auth_status", "status": 0})
                with lock:
                    missed = [f for f in inbox.get(token, []) if f["sync_key"] > int(frame.get("sync_key") or 0)]
                for f in missed:
                    self.send(f)
            elif cmd in ("im", "group_im"):
                self.send({"cmd": "ack", "seq": frame.get("seq")})
                reply = answer(frame)
                with lock:
                    box = inbox.setdefault(token, [])
                    reply["sync_key"] = len(box) + 1
                    box.append(reply)
                    log.setdefault(token, []).extend([dict(timestamp=reply["timestamp"], content=frame.get("content", ""), sent=True),
                                                      dict(timestamp=reply["timestamp"], content=reply["content"])])
                self.send(reply)
            elif cmd == "history":  # what the API stand-in's history route answers from
                with lock:
                    said = [m for m in log.get(token, []) if not m.get("gone")]
                self.send({"cmd": "history", "messages": said})
            elif cmd in ("recall", "delete"):  # the API stand-in's messageTools routes
                uuids = set(frame.get("uuids") or [])
                with lock:
                    hit = [m for m in log.get(token, []) if uuid_of(m["content"]) in uuids and (cmd == "delete" or m.get("sent"))
                           and not m.get("gone")]
                    for m in hit:
                        m["gone"] = cmd
                self.send({"cmd": cmd, "count": len(hit)})
            elif cmd == "ping":
                self.send({"cmd": "pong"})
            # "rt"/"group_rt" (read, recall, typing hints) are taken and not answered.


class Server(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("IM_SERVER_PORT", "23000"))
    host = os.environ.get("IM_SERVER_HOST", "127.0.0.1")
    with Server((host, port), Client) as server:
        print("listening %s %d" % (host, server.server_address[1]), flush=True)
        server.serve_forever()


if __name__ == "__main__":
    main()
