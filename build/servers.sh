#!/usr/bin/env bash
# The stand-in servers: build/servers.sh start|stop
# start: makes (once, into target/servers/) a hosts file mapping every host the app's code names to
#        127.0.0.1, a self-signed certificate with those names as SANs (openssl), and a Java truststore
#        holding it (keytool); then starts stubs/server/api_server.py (https :443, http :80) and, when
#        present, stubs/imserver/im_server.py, in the background, with their pids in target/servers/.
#        The JVM reads them through surefire's argLine (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore).
# stop:  stops the servers started by start (by their pids).
set -euo pipefail
cd "$(dirname "$0")/.."
D=target/servers
# 127.0.0.1, or, when another checkout's servers hold its port 443, a loopback address of this checkout's own
ALT=127.$(( $(pwd | cksum | cut -d' ' -f1) % 200 + 20 )).$(( $(pwd | cksum | cut -d' ' -f1) / 200 % 250 + 1 )).1
mkdir -p "$D"

make_files() {
  local hosts
  hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]+' src/main/java stubs 2>/dev/null \
          | sed -E 's#https?://##' | tr 'A-Z' 'a-z' | sort -u)
  { printf '127.0.0.1 localhost\n'; for h in $hosts; do printf '%s %s\n' "$ADDR" "$h"; done; } > "$D/hosts"
  if [ -f "$D/hosts.list" ] && [ "$hosts" = "$(cat "$D/hosts.list")" ] && [ -f "$D/truststore.p12" ]; then
    return
  fi
  printf '%s\n' "$hosts" > "$D/hosts.list"
  local san
  san=$(printf 'DNS:%s,' $hosts localhost)
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=app stand-in servers" \
    -keyout "$D/key.pem" -out "$D/cert.pem" -addext "subjectAltName=${san%,},IP:127.0.0.1,IP:$ALT" 2>/dev/null
  rm -f "$D/truststore.p12"
  keytool -importcert -noprompt -alias standin -file "$D/cert.pem" -keystore "$D/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
}

port_free() { ! (exec 3<>"/dev/tcp/${2:-$ADDR}/$1") 2>/dev/null; }

start_one() { # name, then the command
  local name=$1; shift
  "$@" > "$D/$name.log" 2>&1 &
  echo $! > "$D/$name.pid"
}

case "${1:-}" in
  start)
    "$0" stop >/dev/null 2>&1 || true
    sleep 0.3
    ADDR=127.0.0.1
    port_free 443 && port_free 80 || ADDR=$ALT
    port_free 443 || { echo "servers.sh: port 443 on $ADDR is busy" >&2; exit 1; }
    make_files
    start_one api python3 stubs/server/api_server.py --cert "$D/cert.pem" --key "$D/key.pem" --bind "$ADDR"
    for i in $(seq 1 50); do { grep -q "^api_server on" "$D/api.log" || ! kill -0 "$(cat "$D/api.pid")" 2>/dev/null; } && break; sleep 0.2; done
    if [ "$ADDR" != "$ALT" ] && ! kill -0 "$(cat "$D/api.pid")" 2>/dev/null; then # another checkout's servers took 127.0.0.1 meanwhile
      ADDR=$ALT; make_files
      start_one api python3 stubs/server/api_server.py --cert "$D/cert.pem" --key "$D/key.pem" --bind "$ADDR"
    fi
    if [ -f stubs/imserver/im_server.py ]; then
      IM_SERVER_HOST=$ADDR start_one im python3 stubs/imserver/im_server.py
    fi
    for i in $(seq 1 50); do port_free 443 || break; sleep 0.2; done
    port_free 443 && { echo "servers.sh: api_server did not start:" >&2; cat "$D/api.log" >&2; exit 1; }
    echo "servers started on $ADDR (hosts: $D/hosts, logs: $D/*.log)"
    ;;
  stop)
    for f in "$D"/*.pid; do
      [ -f "$f" ] || continue
      kill "$(cat "$f")" 2>/dev/null || true
      rm -f "$f"
    done
    ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
