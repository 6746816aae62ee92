/*
 * Turns WebView page events into two state flags and adapts the loaded terminal pages with
 * injected scripts. Page start raises the loading flag; page finish and any main-frame error clear
 * it. Host-lookup, timeout and connection failures of the main frame also raise the no-network
 * flag and log a telemetry mark, while other main-frame failures log a load-failure mark. After
 * each finished load the URL decides which scripts run: EC2 Instance Connect and Session Manager
 * pages get layout and touch-selection adjustments, and Lightsail remote pages get a touch
 * overlay, dialog width limits and cursor hiding.
 */
package app.terminal;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

import analytics.EventRecorder;
import gt.q_2;
import r2.v0;

// WebViewClient für das Terminal-WebView.
public final class TerminalWebViewClient extends WebViewClient {
    public final v0 _isLoading;
    public final v0 _showNoNetwork;
    public final String sessionId;
    public final EventRecorder telemetry;

    public TerminalWebViewClient(v0 _isLoading, v0 _showNoNetwork, String sessionId, EventRecorder telemetry) {
        this._isLoading = _isLoading;
        this._showNoNetwork = _showNoNetwork;
        this.sessionId = sessionId;
        this.telemetry = telemetry;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (error != null) {
            error.getErrorCode();
        }
        Objects.toString(request != null ? request.getUrl() : null);
        i.a_2.l(new Object[0]);
        // Nur Host-Lookup-, Timeout- und Verbindungsfehler des Hauptframes zeigen den Offline-Hinweis.
        if (error != null) {
            int errorCode = error.getErrorCode();
            // Subresource failures are ignored here, so a failed host lookup for an image neither
            // shows the offline notice nor logs anything.
            boolean isMainFrame = request != null && request.isForMainFrame();
            if (isMainFrame && (errorCode == ERROR_HOST_LOOKUP
                    || errorCode == ERROR_TIMEOUT
                    || errorCode == ERROR_CONNECT)) {
                _showNoNetwork.setValue(Boolean.TRUE);
                TerminalMetrics.mark(sessionId, telemetry, "ui_cwv_show_no_ntw");
            } else if (isMainFrame) {
                TerminalMetrics.mark(sessionId, telemetry, "ui_cwv_webview_load_f");
            }
        }
        // Sits outside the error check so a main-frame failure ends the loading state even when
        // error is null; subresource failures never touch it, since the page itself may still
        // finish.
        if (request != null && request.isForMainFrame()) {
            _isLoading.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Raised at every navigation start, reloads included; only onPageFinished or a main-frame
        // error clears it again.
        _isLoading.setValue(Boolean.TRUE);
    }

    /**
     * Beendet den Ladezustand und injiziert je nach URL Skripte für EC2 Instance Connect,
     * Session Manager und Lightsail.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        // Cleared before the null check so a finish reported with a null URL still ends the
        // loading state, even though no script is injected then.
        _isLoading.setValue(Boolean.FALSE);
        if (url == null) {
            return;
        }

        // EC2 Instance Connect: Info-Leiste schließen und Terminal auf volle Höhe setzen.
        if (q_2.y(url, "ec2-instance-connect", false) && view != null) {
            // Clicks the instance-info close button, hides the info panel and appends a style
            // giving the terminal container the full dynamic viewport height, 60 px less under the
            // instance-info-hidden class. There is no retry: the click and hide reach only
            // elements present at this moment, while the appended style rule keeps applying later.
            view.evaluateJavascript("var btn=document.querySelector('.instance-info-close');if(btn){btn.click();}var info=document.querySelector('div.instance-info');if(info){info.style.display='none';}var s=document.createElement('style');s.textContent='.instance-info-hidden .terminal-container{height:calc(100dvh - 60px) !important;} .terminal-container{height:100dvh !important;}';document.head.appendChild(s);",
                    null);
        }

        // Session Manager: Terminate- und Shortcuts-Knöpfe ausblenden.
        if (q_2.y(url, "systems-manager/session-manager", false) && view != null) {
            // Polls up to 20 times at 500 ms intervals, about ten seconds, and stops at the first
            // attempt that hides either the Terminate button or a button labelled Shortcuts.
            // Example: if the buttons appear 1.2 s after load, attempts run at 0, 0.5, 1.0 and 1.5
            // s and the fourth hides them.
            view.evaluateJavascript("(function hide(retries){if(retries<=0)return;var found=false;var term=document.querySelector('button[aria-label=\"Terminate\"]');if(term){term.style.display='none';found=true;}document.querySelectorAll('button').forEach(function(b){if(b.textContent.trim()==='Shortcuts'){b.style.display='none';found=true;}});if(!found){setTimeout(function(){hide(retries-1);},500);}})(20);",
                    null);
        }

        // Beide Terminals: horizontales Wischen auf .xterm-screen wird in eine Mausauswahl übersetzt.
        if ((q_2.y(url, "ec2-instance-connect", false)
                || q_2.y(url, "systems-manager/session-manager", false)) && view != null) {
            // Waits up to 20 tries for .xterm-screen, and the _tsel mark keeps a repeated page
            // finish from adding a second listener set; rows ignore pointer events so touches
            // reach the screen. A one-finger touch starts pending; once dx plus dy reaches 10 px,
            // a mostly vertical move goes idle and scrolls normally, while a mostly horizontal one
            // sends mousedown at the start point, then mousemove per move with the default
            // suppressed, hence the non-passive listener. Example: dx 8, dy 3 gives 11 and
            // selection starts; dx 4, dy 5 gives 9 and stays pending. Touchend sends mouseup only
            // while selecting.
            view.evaluateJavascript("\n(function setup(retries){\n    if (retries <= 0) return;\n    var screen = document.querySelector('.xterm-screen');\n    if (!screen) { setTimeout(function(){ setup(retries - 1); }, 500); return; }\n    if (screen._tsel) return;\n    screen._tsel = true;\n    var rowsPassthroughStyle = document.createElement('style');\n    rowsPassthroughStyle.textContent = '.xterm .xterm-rows{pointer-events:none!important}';\n    document.head.appendChild(rowsPassthroughStyle);\n    var state = 'idle', startX = 0, startY = 0;\n    function mouseEvent(type, point) {\n        return new MouseEvent(type, {clientX:point.clientX, clientY:point.clientY, button:0, buttons:1,\n                                     detail: type === 'mousedown' ? 1 : 0, bubbles:true});\n    }\n    screen.addEventListener('touchstart', function(event) {\n        if (event.touches.length !== 1) return;\n        state = 'pending';\n        startX = event.touches[0].clientX; startY = event.touches[0].clientY;\n    }, {passive:true});\n    screen.addEventListener('touchmove', function(event) {\n        if (state === 'idle' || event.touches.length !== 1) return;\n        var touch = event.touches[0];\n        if (state === 'pending') {\n            var dx = Math.abs(touch.clientX - startX), dy = Math.abs(touch.clientY - startY);\n            if (dx + dy < 10) return;\n            if (dx <= dy) { state = 'idle'; return; }\n            state = 'selecting';\n            screen.dispatchEvent(mouseEvent('mousedown', {clientX:startX, clientY:startY}));\n        }\n        screen.dispatchEvent(mouseEvent('mousemove', touch));\n        event.preventDefault();\n        event.stopPropagation();\n    }, {passive:false});\n    screen.addEventListener('touchend', function(event) {\n        if (state === 'selecting') screen.dispatchEvent(mouseEvent('mouseup', event.changedTouches[0]));\n        state = 'idle';\n    }, {passive:true});\n})(20);\n",
                    null);
        }

        // Lightsail-Modus des WebViews je nach URL setzen.
        if (view instanceof TerminalWebView) {
            ((TerminalWebView) view).setLightsailTerminal(q_2.y(url, "/lightsail/remote/", false));
        }

        // The Lightsail setter above receives the match result rather than only true, so loading
        // any other URL in the same view resets it; the four scripts below run only on Lightsail
        // remote pages.
        if (q_2.y(url, "/lightsail/remote/", false)) {
            // Fußzeilen ausblenden und die Guacamole-Oberfläche auf volle Höhe setzen.
            if (view != null) {
                // Waits up to 20 tries of 500 ms for the Guacamole wrapper, then hides every
                // footer element on the page and forces the wrapper to full height with important
                // priority.
                view.evaluateJavascript("(function hide(retries){if(retries<=0)return;var wrap=document.querySelector('.GuacamoleInterface-module__GuacamoleInterface');if(!wrap){setTimeout(function(){hide(retries-1);},500);return;}document.querySelectorAll('footer').forEach(function(f){f.style.display='none';});wrap.style.setProperty('height','100%','important');})(20);",
                        null);
            }

            // Touch-Overlay: vertikales Wischen scrollt, horizontales Wischen wählt aus,
            // kurzes Tippen klickt und fokussiert die Eingabe.
            if (view != null) {
                // Waits for both the Guacamole input and wrapper; _acmaTouchSel blocks a second
                // overlay on repeat runs. The input is refocused whenever it loses focus, and a
                // static wrapper becomes relative so the absolute overlay covers it at the top
                // z-index, with overlay mousedowns cancelled to keep focus on the input. Past 10
                // px, a mostly vertical drag becomes wheel events with deltaY equal to minus the
                // move since the last event, so dragging 30 px down gives deltaY -30; a mostly
                // horizontal drag presses at the start and moves. A touch under 10 px that ends
                // within 500 ms clicks at the start point and focuses the input; a longer still
                // press does nothing.
                view.evaluateJavascript("(function setup(retries){if(retries<=0)return;var input=document.querySelector('input.GuacamoleInterface-module__eventElement');var wrap=document.querySelector('.GuacamoleInterface-module__GuacamoleInterface');if(!input||!wrap){setTimeout(function(){setup(retries-1);},500);return;}if(wrap._acmaTouchSel)return;wrap._acmaTouchSel=true;input.addEventListener('focusout',function(){input.focus({preventScroll:true});},true);if(getComputedStyle(wrap).position==='static'){wrap.style.setProperty('position','relative','important');}var overlay=document.createElement('div');overlay.style.cssText='position:absolute;top:0;left:0;right:0;bottom:0;z-index:2147483647;touch-action:pan-y;background:transparent;';wrap.appendChild(overlay);overlay.addEventListener('mousedown',function(e){e.preventDefault();},true);var state='idle',sx=0,sy=0,lastY=0,startTime=0;function me(type,cx,cy){return new MouseEvent(type,{clientX:cx,clientY:cy,button:0,buttons:1,bubbles:true});}overlay.addEventListener('touchstart',function(e){if(e.touches.length!==1)return;var t=e.touches[0];state='pending';sx=t.clientX;sy=t.clientY;lastY=sy;startTime=Date.now();},{passive:true});overlay.addEventListener('touchmove',function(e){if(state==='idle'||e.touches.length!==1)return;var t=e.touches[0];if(state==='pending'){var dx=Math.abs(t.clientX-sx),dy=Math.abs(t.clientY-sy);if(dx+dy<10)return;if(dx<=dy){state='scrolling';}else{state='selecting';input.dispatchEvent(me('mousemove',sx,sy));input.dispatchEvent(me('mousedown',sx,sy));}}e.preventDefault();if(state==='scrolling'){input.dispatchEvent(new WheelEvent('wheel',{deltaY:-(t.clientY-lastY),deltaMode:0,bubbles:true,cancelable:true}));lastY=t.clientY;}else if(state==='selecting'){input.dispatchEvent(me('mousemove',t.clientX,t.clientY));}},{passive:false});overlay.addEventListener('touchend',function(e){if(state==='selecting'){var t=e.changedTouches[0];input.dispatchEvent(me('mouseup',t.clientX,t.clientY));}else if(state==='pending'&&(Date.now()-startTime)<500){input.dispatchEvent(me('mousedown',sx,sy));input.dispatchEvent(me('mouseup',sx,sy));input.focus();}state='idle';},{passive:true});})(20);",
                        null);
            }

            // Dialoge auf die Bildschirmbreite begrenzen.
            if (view != null) {
                // Runs once without waiting; the appended rule still applies to dialogs added
                // later, and border-box keeps their padding inside the capped width.
                view.evaluateJavascript("var s=document.createElement('style');s.textContent='[class*=\"BaseModal-module__BaseModal\"]{max-width:100% !important;box-sizing:border-box !important;}';document.head.appendChild(s);",
                        null);
            }

            // Quadratische 64×64-Canvas außerhalb der Scrollleiste ausblenden, auch nach DOM-Änderungen.
            if (view != null) {
                // Waits for the display element, flagged with _acmaCursorHide against repeats. The
                // scrollbar is taken as the parent of the first 64-wide canvas whose height is not
                // 64, and every 64×64 canvas outside it is hidden; if no such track exists, all
                // 64×64 canvases are hidden. A MutationObserver reruns this on any child change in
                // the subtree, so canvases added later are hidden too.
                view.evaluateJavascript("(function setup(retries){if(retries<=0)return;var disp=document.querySelector('[class*=\"GuacamoleInterface-module__displayElement\"]');if(!disp){setTimeout(function(){setup(retries-1);},500);return;}if(disp._acmaCursorHide)return;disp._acmaCursorHide=true;function hideCursor(){var track=disp.querySelector('canvas[width=\"64\"]:not([height=\"64\"])');var scrollbar=track?track.parentElement:null;disp.querySelectorAll('canvas[width=\"64\"][height=\"64\"]').forEach(function(c){if(!scrollbar||!scrollbar.contains(c)){c.style.setProperty('display','none','important');}});}hideCursor();new MutationObserver(hideCursor).observe(disp,{childList:true,subtree:true});})(20);",
                        null);
            }
        }
    }
}
