/*
 * One Rhino NativeFunction class carries four JavaScript functions, and functionId picks which one
 * an instance runs: 0 is the top-level script, 1 the table row click handler, 2 the dialog click
 * handler and 3 the action button handler. The top-level script builds seven row objects, hands
 * them to a grouped table view in the current window and registers an id-1 instance for table
 * clicks. Each click builds a new window that either loads a file or embeds a web view, and for
 * non-local links it also wires an action button and a dialog to id-3 and id-2 instances. Those
 * two handlers resolve pageLink and alertDialog through the activation of the click that created
 * them, so each dialog acts on its own row. The call method and every metadata getter switch on
 * functionId in the same way.
 */
package eu.dalravik.sniMobile.js;

/**
 * Compiled form of the info screen script: lists the journal and app links
 * and opens the chosen entry in a new window.
 */
public class scripts_info extends org.mozilla.javascript.NativeFunction implements org.mozilla.javascript.Script  {

    private Object[] reserved;
    /**
     * Set once in a constructor and read by call and every metadata getter; any value outside 0–3
     * falls back to the top-level script's behaviour.
     */
    private int functionId;

    /**
     * Set on handler instances right after construction; the id-2 and id-3 instances copy it from
     * the row handler, so every handler in the chain points at the instance that ran the top-level
     * script.
     */
    private scripts_info outer;

    // Top-level script: builds the table of links and adds it to the current window.
    private static Object runScript(final scripts_info script_, final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope, final org.mozilla.javascript.Scriptable thisObj, final Object[] args) {
        // initScript declares the top-level variables in scope before any statement runs. The
        // addListener and listenerThis pair exists because getPropFunctionAndThis returns only the
        // function and stashes its receiver, which lastStoredScriptable must fetch before the next
        // lookup.
        org.mozilla.javascript.ScriptRuntime.initScript(script_, thisObj, cx, scope, false);org.mozilla.javascript.Callable addListener;org.mozilla.javascript.Scriptable listenerThis;
// win is stored as a script variable, not a Java local, because the row click handler later reads
// win.tab by name through its parent scope.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, scope, "win"), org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "win");
// isAndroid starts false and becomes true only when Titanium.Platform.name is loosely equal
// (ScriptRuntime.eq) to "android"; the row handler reads it later to decide on the navigation
// button.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.FALSE, cx, scope, "isAndroid");
if(org.mozilla.javascript.ScriptRuntime.eq(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"Titanium"), "Platform", cx, scope), "name", cx, scope), "android")) {
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.TRUE, cx, scope, "isAndroid");
}
// Seven rows. A header key labels the section its row starts, giving three groups of three, three
// and one rows. Rows without a url carry a file key instead, and local: true on the About row
// suppresses the browser button. The all-zero int arrays mark every key as a plain data property
// rather than a getter or setter.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, scope, "data"), org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new Object[] {
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url", "header"},
new Object[] {"../images/safari.png", "Main website", Boolean.TRUE, "http://journal.example", "Example Journal"},
new int[] {0, 0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url", "local"},
new Object[] {"../images/other.png", "About the journal", Boolean.TRUE, "html/about.html", Boolean.TRUE},
new int[] {0, 0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "file"},
new Object[] {"../images/mail.png", "Contact", Boolean.TRUE, "contact.js"},
new int[] {0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url", "header"},
new Object[] {"../images/twitter.png", "Twitter", Boolean.TRUE, "http://twitter.com/examplejournal", "Social networks"},
new int[] {0, 0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url"},
new Object[] {"../images/facebook.png", "Facebook", Boolean.TRUE, "http://www.facebook.com/pages/Example-Journal/100000000000000"},
new int[] {0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url"},
new Object[] {"../images/linkedin.png", "LinkedIn", Boolean.TRUE, "http://www.linkedin.com/groups?gid=1000000"},
new int[] {0, 0, 0, 0},
cx,
scope),
org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"leftImage", "title", "hasChild", "url", "header"},
new Object[] {"../images/developer.png", "maker.example", Boolean.TRUE, "http://maker.example", "About this app"},
new int[] {0, 0, 0, 0, 0},
cx,
scope)},
null,
0,
cx,
scope), cx, scope, "data");
// Java evaluates call1's arguments left to right, so lastStoredScriptable reads the UI object as
// the receiver before the literal argument triggers more name lookups. The GROUPED constant is
// looked up through Titanium.UI.iPhone at the moment of the call.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, scope, "tableview"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"Titanium"), "UI", cx, scope), "createTableView", cx, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"data", "style"},
new Object[] {org.mozilla.javascript.ScriptRuntime.name(cx, scope, "data"), org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp( org.mozilla.javascript.ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "iPhone", cx, scope), "TableViewStyle", cx, scope), "GROUPED", cx, scope)},
new int[] {0, 0},
cx,
scope), cx, scope), cx, scope, "tableview");
// Looks up tableview.addEventListener; the receiver is fetched on the next line, before anything
// else can replace the stored value.
addListener = org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"tableview"), "addEventListener", cx, scope);
listenerThis = org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx);
// Built with the top-level scope as its parent, so the handler's activation resolves Titanium, win
// and isAndroid there.
scripts_info clickHandler = new scripts_info(scope, cx, 1);
clickHandler.outer = script_;
// Registers the id-1 instance as the click listener. From now on, each table click runs onRowClick
// through call.
org.mozilla.javascript.optimizer.OptRuntime.call2(addListener, listenerThis, "click", clickHandler, cx, scope);
// Looks up Titanium.UI.currentWindow again instead of using win, and returns the result of add as
// the script's completion value.
return org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
    }

    // Table click handler: opens the selected row in a new window, as a web view for rows with a url.
    private static Object onRowClick(final scripts_info script_, final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope, final org.mozilla.javascript.Scriptable thisObj, final Object[] args) {
        // The activation holds the parameter e and the six locals named by getParamOrVarName for
        // id 1. Its parent is the handler's parent scope, so names not declared here fall through
        // to the top-level scope.
        final org.mozilla.javascript.Scriptable vars = org.mozilla.javascript.ScriptRuntime.createFunctionActivation(script_, script_.getParentScope(), args);org.mozilla.javascript.Callable addListener;org.mozilla.javascript.Scriptable listenerThis;
// Paired with exitActivationFunction in the finally block, so the activation is popped even if a
// Titanium call throws.
org.mozilla.javascript.ScriptRuntime.enterActivationFunction(cx, vars);
try {
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "bgColor"), "", cx, vars, "bgColor");
if(org.mozilla.javascript.ScriptRuntime.eq(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "Platform", cx, vars), "osname", cx, vars), "android")) {
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "bgColor"), "#000", cx, vars, "bgColor");
}
// The event argument is reached by the name e, the first parameter in the activation. The new
// window's title comes from the clicked row, for example "Twitter".
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "w"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "UI", cx, vars), "createWindow", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"title"},
new Object[] {org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(cx, vars, "e"),
"rowData",
cx,
vars),
"title",
cx,
vars)},
new int[] {0},
cx,
vars), cx, vars), cx, vars, "w");
// getObjectPropNoWarn reads a possibly absent url without a missing-property warning. A missing or
// falsy url takes this branch; for the Contact row, w.url becomes "contact.js".
if(!org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.ScriptRuntime.getObjectPropNoWarn(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"e"), "rowData", cx, vars), "url", cx))) {
org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(cx, vars, "w"), "url", org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"e"), "rowData", cx, vars), "file", cx, vars), cx);
}
else {
// pageLink lives in the activation rather than a Java local because the dialog handler, whose
// parent scope is this activation, reads it by name after this method has returned.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "pageLink"), org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"e"), "rowData", cx, vars), "url", cx, vars), cx, vars, "pageLink");
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "webview"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "UI", cx, vars), "createWebView", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"url"},
new Object[] {org.mozilla.javascript.ScriptRuntime.name(cx, vars, "pageLink")},
new int[] {0},
cx,
vars), cx, vars), cx, vars, "webview");
// Only rows whose local is missing or falsy get the browser button and dialog. The About row
// (local: true) skips this, while the Twitter row goes through it.
if(!org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.ScriptRuntime.getObjectPropNoWarn(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"e"), "rowData", cx, vars), "local", cx))) {
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "action"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "UI", cx, vars), "createButton", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"systemButton"},
new Object[] {org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "UI", cx, vars), "iPhone", cx, vars), "SystemButton", cx, vars), "ACTION", cx, vars)},
new int[] {0},
cx,
vars), cx, vars), cx, vars, "action");
// The cancel value of one marks button index 1 ("Cancel") as the cancel button; onDialogClick acts
// only on index 0.
org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(cx, vars, "alertDialog"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"Titanium"), "UI", cx, vars), "createAlertDialog", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new Object[] {"title", "buttonNames", "cancel"},
new Object[] {"Open page in Safari?", org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new Object[] {"", "Cancel"}, null, 0, cx, vars), org.mozilla.javascript.optimizer.OptRuntime.oneObj},
new int[] {0, 0, 0},
cx,
vars), cx, vars), cx, vars, "alertDialog");
addListener = org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"alertDialog"), "addEventListener", cx, vars);
listenerThis = org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx);
// Passing vars as the scope makes this activation the handler's parent scope, so its later name
// lookups find this click's pageLink and alertDialog.
scripts_info dialogHandler = new scripts_info(vars, cx, 2);
// outer comes from the row handler, not from the row handler itself, so it still points at the
// top-level script instance.
dialogHandler.outer = script_.outer;
org.mozilla.javascript.optimizer.OptRuntime.call2(addListener, listenerThis, "click", dialogHandler, cx, vars);
addListener = org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"action"), "addEventListener", cx, vars);
listenerThis = org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx);
// Same construction as the dialog handler: the parent scope is this click's activation, so show
// targets this click's alertDialog.
scripts_info actionHandler = new scripts_info(vars, cx, 3);
actionHandler.outer = script_.outer;
org.mozilla.javascript.optimizer.OptRuntime.call2(addListener, listenerThis, "click", actionHandler, cx, vars);
}
// Adds the web view built for this row to the new window.
org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"w"), "add", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.name(cx, vars, "webview"), cx, vars);
// Off Android, the action button is placed as the window's right navigation button.
if(!org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.ScriptRuntime.name(cx, vars, "isAndroid"))) {
org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"w"), "setRightNavButton", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.name(cx, vars, "action"), cx, vars);
}
// Allows all four orientations: both portrait and both landscape modes.
org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(cx, vars, "w"), "orientationModes", org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new Object[] {org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(
org.mozilla.javascript.ScriptRuntime.name(cx, vars, "Titanium"),
"UI",
cx,
vars),
"PORTRAIT",
cx,
vars),
org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(
org.mozilla.javascript.ScriptRuntime.name(cx, vars, "Titanium"),
"UI",
cx,
vars),
"UPSIDE_PORTRAIT",
cx,
vars),
org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(
org.mozilla.javascript.ScriptRuntime.name(cx, vars, "Titanium"),
"UI",
cx,
vars),
"LANDSCAPE_LEFT",
cx,
vars),
org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(
org.mozilla.javascript.ScriptRuntime.name(cx, vars, "Titanium"),
"UI",
cx,
vars),
"LANDSCAPE_RIGHT",
cx,
vars)}, null, 0, cx, vars), cx);
}
// Runs for both branches. win resolves through the parent scope to the top-level window, and the
// new window is opened in that window's tab.
org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
vars,
"win"), "tab", cx, vars), "open", cx, vars), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.name(cx, vars, "w"), cx, vars);
// A JavaScript function that falls off its end yields undefined, and that is what the listener
// call receives.
return org.mozilla.javascript.Undefined.instance;
}
finally {
org.mozilla.javascript.ScriptRuntime.exitActivationFunction(cx);
}
    }

    // Dialog click handler: the first button opens the page link in the external browser.
    private static Object onDialogClick(final scripts_info script_, final org.mozilla.javascript.Context cx, org.mozilla.javascript.Scriptable scope, final org.mozilla.javascript.Scriptable thisObj, final Object[] args) {
        // The caller's scope is replaced by the function's parent scope, the row click activation,
        // which is where pageLink lives.
        scope = script_.getParentScope();
// padArguments supplies undefined when no argument was passed. The index is compared loosely with
// zero, so 0 and "0" both match, and the cancel index 1 does nothing.
if(org.mozilla.javascript.ScriptRuntime.eq(org.mozilla.javascript.ScriptRuntime.getObjectProp((args.length < 1 ? org.mozilla.javascript.ScriptRuntime.padArguments(args, 1) : args)[0], "index", cx, scope), org.mozilla.javascript.optimizer.OptRuntime.zeroObj)) {
// Hands this click's pageLink to Titanium.Platform.openURL.
org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(
cx,
scope,
"Titanium"), "Platform", cx, scope), "openURL", cx, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(cx), org.mozilla.javascript.ScriptRuntime.name(cx, scope, "pageLink"), cx, scope);
}
return org.mozilla.javascript.Undefined.instance;
    }

    // Action button click handler: shows the dialog.
    private static Object onActionClick(final scripts_info script_, final org.mozilla.javascript.Context cx, org.mozilla.javascript.Scriptable scope, final org.mozilla.javascript.Scriptable thisObj, final Object[] args) {
        // Uses the parent scope so the name alertDialog resolves to the dialog created by the same
        // row click.
        scope = script_.getParentScope();
// callProp0 looks up show on the dialog and calls it with no arguments, using the dialog as its
// receiver.
org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.name(cx, scope, "alertDialog"), "show", cx, scope);
return org.mozilla.javascript.Undefined.instance;
    }

    /**
     * main uses this constructor. It sets id 0 but does not call initScriptFunction, so parent
     * scope and prototype stay unset here.
     */
    public scripts_info() {
        functionId = 0;
    }

    /**
     * Ids 0, 1 and unknown values go through initScript, while 2 and 3 have their own init
     * methods. All three init methods call initScriptFunction, which sets the parent scope that
     * the handlers later read through getParentScope.
     */
    public scripts_info(final org.mozilla.javascript.Scriptable scope, final org.mozilla.javascript.Context cx, final int functionId_) {
        this.functionId = functionId_; switch (this.functionId) {
case 0:
this.initScript(cx, scope);
break;
case 1:
this.initScript(cx, scope);
break;
case 2:
this.initDialogClick(cx, scope);
break;
case 3:
this.initActionClick(cx, scope);
break;
default:
this.initScript(cx, scope);
break;
}
    }

    private final void initScript(final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope) {this.initScriptFunction(cx, scope);
    }

    private final void initDialogClick(final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope) {this.initScriptFunction(cx, scope);
    }

    private final void initActionClick(final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope) {this.initScriptFunction(cx, scope);
    }

    /**
     * Hands a fresh id-0 instance and the command-line arguments to Titanium's script runner.
     */
    public static void main(final String[] args) {
        org.appcelerator.titanium.TiScriptRunner.main(new scripts_info(), args);
    }

    /**
     * For every id, a call with no top call active on the context goes through doTopCall, which
     * calls back into call. On that second pass hasTopCall is true, and the switch dispatches to
     * the function body.
     */
    @Override
    public final Object call(final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope,  org.mozilla.javascript.Scriptable thisObj, final Object[] args) { switch (this.functionId) {
case 0:
if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(cx)) {
return org.mozilla.javascript.ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
}
return runScript(this, cx, scope, thisObj, args);
case 1:
if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(cx)) {
return org.mozilla.javascript.ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
}
return onRowClick(this, cx, scope, thisObj, args);
case 2:
if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(cx)) {
return org.mozilla.javascript.ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
}
return onDialogClick(this, cx, scope, thisObj, args);
case 3:
if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(cx)) {
return org.mozilla.javascript.ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
}
return onActionClick(this, cx, scope, thisObj, args);
default:
if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(cx)) {
return org.mozilla.javascript.ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
}
return runScript(this, cx, scope, thisObj, args);
}
    }

    /**
     * Runs the instance as a script: scope serves as both scope and this, with null arguments,
     * which runScript never reads.
     */
    @Override
    public final Object exec(final org.mozilla.javascript.Context cx, final org.mozilla.javascript.Scriptable scope) {
        return this.call(cx, scope, scope, null);
    }

    @Override
    public String getEncodedSource() {
        switch (functionId) {
case 0:
return "".substring(0, 2228);
case 1:
return "".substring(1188, 2172);
case 2:
return "".substring(1740, 1811);
case 3:
return "".substring(1851, 1872);
default:
return "".substring(0, 2228);
}
    }

    /**
     * Returns the empty string for every id, so all four functions report no name.
     */
    @Override
    public String getFunctionName() { switch (this.functionId) {
default:
return "";
}
    }

    /**
     * Every id reports the context's default language version.
     */
    @Override
    public int getLanguageVersion() { switch (this.functionId) {
default:
return org.mozilla.javascript.Context.VERSION_DEFAULT;
}
    }

    /**
     * The counts match the name table: id 0 has win, isAndroid, data and tableview; id 1 has e
     * plus six locals; id 2 has only e; id 3 has none.
     */
    @Override
    public int getParamAndVarCount() { switch (this.functionId) {
case 0:
return 4;
case 1:
return 7;
case 2:
return 1;
case 3:
return 0;
default:
return 4;
}
    }

    /**
     * Ids 1 and 2 declare the single event parameter e. Ids 0 and 3 declare none, and
     * onActionClick never reads its arguments.
     */
    @Override
    public int getParamCount() { switch (this.functionId) {
case 0:
return 0;
case 1:
return 1;
case 2:
return 1;
case 3:
return 0;
default:
return 0;
}
    }

    /**
     * Reports every parameter and variable of every id as non-const.
     */
    @Override
    public boolean getParamOrVarConst(final int index) { switch (this.functionId) {
case 0:
switch (index) {
default:
return false;
}
case 1:
switch (index) {
default:
return false;
}
case 2:
switch (index) {
default:
return false;
}
case 3:
switch (index) {
default:
return false;
}
default:
switch (index) {
default:
return false;
}
}
    }

    /**
     * Index 0 and any out-of-range index fall to the default case and get the first name. For id
     * 3, which has no variables, the result is null.
     */
    @Override
    public String getParamOrVarName(final int index) { switch (this.functionId) {
case 0:
switch (index) {
case 1:
return "isAndroid";
case 2:
return "data";
case 3:
return "tableview";
default:
return "win";
}
case 1:
switch (index) {
case 1:
return "bgColor";
case 2:
return "w";
case 3:
return "pageLink";
case 4:
return "webview";
case 5:
return "action";
case 6:
return "alertDialog";
default:
return "e";
}
case 2:
switch (index) {
default:
return "e";
}
case 3:
return null;
default:
switch (index) {
case 1:
return "isAndroid";
case 2:
return "data";
case 3:
return "tableview";
default:
return "win";
}
}
    }

}
