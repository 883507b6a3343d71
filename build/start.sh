#!/usr/bin/env bash
# Starts the app on this machine: the panel server stand-in (stubs/panel) on 127.0.0.1, then the
# app under Robolectric (AppLauncher) with url_server pointing at it; the server stops when the
# app ends. With --no-server the app runs with no panel server, to show the splash's error path.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PANEL_PORT:-8765}
if [ "${1:-}" != --no-server ]; then
  java stubs/panel/PanelServer.java "$port" &
  server=$!
  trap 'kill $server' EXIT
  until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.2; done
fi
mvn -B test -Dtest=AppLauncher -Durl_server="http://127.0.0.1:$port/panelradiotv/server/public/api/" |
  grep -E '^\[(screen|system|player|speaker|toast|notification)\]|Tests run:|ERROR'
