/*
 * Builds a home menu for a Titanium app running on Rhino. It sets device flags, fills a `data`
 * array of table rows, shows them in a grouped table view on the current window, and reacts to row
 * clicks. One class serves as the top-level script and as three nested JavaScript functions, told
 * apart by `id`; `call` sends each call to the matching static body. Clicking a row (id 1) opens a
 * new window in the current tab that loads a script file or, for `url` rows, a web view. For web
 * rows not marked `local`, an action button (id 3) shows an alert dialog whose handler (id 2)
 * opens `pageLink` externally. The handlers share state through scopes: the row handler's
 * activation holds `pageLink` and `alertDialog`, and handlers 2 and 3 reach it as their parent
 * scope.
 */
package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Extends NativeFunction so that instances can be called as JavaScript functions (the event
 * handlers). It implements Script so that the runtime can run the id 0 instance as the top-level
 * script through `exec`.
 */
public class scripts_home extends NativeFunction
    implements Script
{

    /**
     * Top-level script body (id 0). `initScript` declares the script's variables (`isiPad`,
     * `isAndroid`, `data`, `tableview`) in `scope` before any of them is assigned. The row handler
     * later resolves them through its parent scope.
     */
    private static Object runScript(scripts_home _this, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        ScriptRuntime.initScript(_this, thisObj, cx, scope, false);
        // `isiPad` defaults to false and becomes true only when `Platform.osname` loosely equals
        // "ipad"; `eq` follows JavaScript `==` semantics.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isiPad"), Boolean.FALSE, cx, scope, "isiPad");
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "ipad"))
        {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isiPad"), Boolean.TRUE, cx, scope, "isiPad");
        }
        if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isiPad")))
        {
            // On iPad only, the home window accepts all four orientations; other devices keep the
            // window's existing setting.
            ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "orientationModes", OptRuntime.newArrayLiteral(new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "PORTRAIT", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "UPSIDE_PORTRAIT", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "LANDSCAPE_LEFT", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "LANDSCAPE_RIGHT", cx, scope)
            }, null, 0, cx, scope), cx);
        }
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.FALSE, cx, scope, "isAndroid");
        // Unlike `isiPad`, this flag tests `Platform.name` rather than `osname`.
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "name", cx, scope), "android"))
        {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.TRUE, cx, scope, "isAndroid");
        }
        // Four base rows. Those with `test` name the script the row handler loads into the new
        // window. The `header` values on the first and fourth rows label the groups those rows
        // begin.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(new Object[] {
            ScriptRuntime.newObjectLiteral(new Object[] {
                "title", "leftImage", "hasChild", "test", "header"
            }, new Object[] {
                "Articles", "../images/snicover.png", Boolean.TRUE, "articles.js", "General"
            }, new int[] {
                0, 0, 0, 0, 0
            }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                "title", "leftImage", "hasChild", "test"
            }, new Object[] {
                "Posts", "../images/posts.png", Boolean.TRUE, "posts.js"
            }, new int[] {
                0, 0, 0, 0
            }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                "title", "leftImage", "hasChild", "test"
            }, new Object[] {
                "Societies", "../images/societies.png", Boolean.TRUE, "societies.js"
            }, new int[] {
                0, 0, 0, 0
            }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                "title", "leftImage", "hasChild", "test", "header"
            }, new Object[] {
                "Videos", "../images/videos.png", Boolean.TRUE, "videos.js", "Multimedia"
            }, new int[] {
                0, 0, 0, 0, 0
            }, cx, scope)
        }, null, 0, cx, scope), cx, scope, "data");
        // iPad only: appends seven more rows. Rows with `url` open a web view, the `file` row
        // opens a script, and `local: true` marks the bundled about page, which gets no action
        // button. A `header` again starts a new group.
        if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isiPad")))
        {
            OptRuntime.callN(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "data"), "push", cx, scope), ScriptRuntime.lastStoredScriptable(cx), new Object[] {
                ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url", "header"
                }, new Object[] {
                    "../images/safari.png", "Main website", Boolean.TRUE, "http://journal.example", "Example Journal"
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url", "local"
                }, new Object[] {
                    "../images/other.png", "About the journal", Boolean.TRUE, "html/about.html", Boolean.TRUE
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "file"
                }, new Object[] {
                    "../images/mail.png", "Contact", Boolean.TRUE, "contact.js"
                }, new int[] {
                    0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url", "header"
                }, new Object[] {
                    "../images/twitter.png", "Twitter", Boolean.TRUE, "http://twitter.com/examplejournal", "Social networks"
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url"
                }, new Object[] {
                    "../images/facebook.png", "Facebook", Boolean.TRUE, "http://www.facebook.com/pages/Example-Journal/000000000000000"
                }, new int[] {
                    0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url"
                }, new Object[] {
                    "../images/linkedin.png", "LinkedIn", Boolean.TRUE, "http://www.linkedin.com/groups?gid=0000000"
                }, new int[] {
                    0, 0, 0, 0
                }, cx, scope), ScriptRuntime.newObjectLiteral(new Object[] {
                    "leftImage", "title", "hasChild", "url", "header"
                }, new Object[] {
                    "../images/author.png", "Example Studio", Boolean.TRUE, "http://maker.example", "About this app"
                }, new int[] {
                    0, 0, 0, 0, 0
                }, cx, scope)
            }, cx, scope);
        }
        // Reads `data` by name after the optional push, so on iPad the table includes all eleven
        // rows. The style comes from `Titanium.UI.iPhone.TableViewStyle.GROUPED`.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
            "data", "style"
        }, new Object[] {
            ScriptRuntime.name(cx, scope, "data"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "iPhone", cx, scope), "TableViewStyle", cx, scope), "GROUPED", cx, scope)
        }, new int[] {
            0, 0
        }, cx, scope), cx, scope), cx, scope, "tableview");
        // Row click handler runs as function id 1
        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tableview"), "addEventListener", cx, scope);
        // `lastStoredScriptable` returns the `this` saved by the preceding
        // `getPropFunctionAndThis`. It must be read before any other lookup of that kind replaces
        // it, which is why it is fetched right after `addListener`.
        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
        // The handler's parent scope is the top-level `scope`. When it runs, its activation can
        // therefore resolve `isiPad`, `isAndroid` and `Titanium`.
        scripts_home rowHandler = new scripts_home(scope, cx, 1);
        // Recorded so that handlers created inside the row handler can copy the same top-level
        // object into their own `parent`.
        rowHandler.parent = _this;
        OptRuntime.call2(addListener, listenerThis, "click", rowHandler, cx, scope);
        // The script's result is the return value of `currentWindow.add(tableview)`.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tableview"), cx, scope);
    }

    /**
     * Body of function id 1, the row click handler with parameter `e`. `createFunctionActivation`
     * builds a new activation scope that binds `e` from `args[0]` and the six locals named in
     * `getParamOrVarName`. Its parent is the scope given at construction. Entering and exiting
     * inside try/finally keeps the context's activation stack balanced even when a Titanium call
     * throws.
     */
    private static Object onRowClick(scripts_home _this, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable sc;
        sc = ScriptRuntime.createFunctionActivation(_this, _this.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(cx, sc);
        try
        {
            // `bgColor` keeps its initial value unless `Platform.osname` is "android", in which
            // case the window background becomes "#000".
            ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "bgColor"), "", cx, sc, "bgColor");
            if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "Platform", cx, sc), "osname", cx, sc), "android"))
            {
                ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "bgColor"), "#000", cx, sc, "bgColor");
            }
            // The new window takes its title from the clicked row's `title` and starts
            // portrait-only.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "win"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "createWindow", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "title", "backgroundColor", "orientationModes"
            }, new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "title", cx, sc), ScriptRuntime.name(cx, sc, "bgColor"), OptRuntime.newArrayLiteral(new Object[] {
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "PORTRAIT", cx, sc)
                }, null, 0, cx, sc)
            }, new int[] {
                0, 0, 0
            }, cx, sc), cx, sc), cx, sc, "win");
            // On iPad the portrait-only default is replaced by all four orientations.
            if(ScriptRuntime.toBoolean(ScriptRuntime.name(cx, sc, "isiPad")))
            {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, sc, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[] {
                    ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "PORTRAIT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "UPSIDE_PORTRAIT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "LANDSCAPE_LEFT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "LANDSCAPE_RIGHT", cx, sc)
                }, null, 0, cx, sc), cx);
            }
            // Picks what the window shows. A truthy `test` goes to the else branch, which sets
            // `win.url = test`; for example "Articles" loads "articles.js". Otherwise, with no
            // `url`, `win.url = file`, so "Contact" loads "contact.js". Otherwise a web view is
            // built. `getObjectPropNoWarn` reads the missing properties as undefined without a
            // strict-mode warning.
            if(!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "test", cx)))
            {
                if(!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "url", cx)))
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, sc, "win"), "url", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "file", cx, sc), cx);
                } else
                {
                    // `pageLink` lives in this activation, so the dialog handler created below
                    // reads the link of the row that was actually clicked. Each click gets its own
                    // activation.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "pageLink"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "url", cx, sc), cx, sc, "pageLink");
                    // Logs the link via `Titanium.API.info` with a "PAGELINK: " prefix.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "API", cx, sc), "info", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("PAGELINK: ", ScriptRuntime.name(cx, sc, "pageLink")), cx, sc);
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "webview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "createWebView", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "url"
                    }, new Object[] {
                        ScriptRuntime.name(cx, sc, "pageLink")
                    }, new int[] {
                        0
                    }, cx, sc), cx, sc), cx, sc, "webview");
                    // Only non-local web rows get the action button and dialog. The bundled about
                    // page skips them, so `action` and `alertDialog` stay unassigned in that
                    // activation.
                    if(!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "local", cx)))
                    {
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "action"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "createButton", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                            "systemButton"
                        }, new Object[] {
                            ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "iPhone", cx, sc), "SystemButton", cx, sc), "ACTION", cx, sc)
                        }, new int[] {
                            0
                        }, cx, sc), cx, sc), cx, sc, "action");
                        // `cancel` is `OptRuntime.oneObj` (the number 1), so the second button,
                        // "Cancel", is the cancel choice. Index 0 is the confirming button that
                        // `onDialogClick` checks for.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, sc, "alertDialog"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "createAlertDialog", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                            "title", "buttonNames", "cancel"
                        }, new Object[] {
                            "Open page in Safari?", OptRuntime.newArrayLiteral(new Object[] {
                                "", "Cancel"
                            }, null, 0, cx, sc), OptRuntime.oneObj
                        }, new int[] {
                            0, 0, 0
                        }, cx, sc), cx, sc), cx, sc, "alertDialog");
                        // Dialog click handler runs as function id 2
                        Callable dialogAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, sc, "alertDialog"), "addEventListener", cx, sc);
                        Scriptable dialogThis = ScriptRuntime.lastStoredScriptable(cx);
                        // Built with `sc` as scope, so `getParentScope()` in `onDialogClick`
                        // returns this activation, where `pageLink` is bound.
                        scripts_home dialogHandler = new scripts_home(sc, cx, 2);
                        // Copies the top-level object that `runScript` stored on the row handler.
                        dialogHandler.parent = _this.parent;
                        OptRuntime.call2(dialogAddListener, dialogThis, "click", dialogHandler, cx, sc);
                        // Button click handler runs as function id 3
                        Callable actionAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, sc, "action"), "addEventListener", cx, sc);
                        Scriptable actionThis = ScriptRuntime.lastStoredScriptable(cx);
                        // Also parented on `sc`, so that `onActionClick` can find the
                        // `alertDialog` created in this activation.
                        scripts_home actionHandler = new scripts_home(sc, cx, 3);
                        actionHandler.parent = _this.parent;
                        OptRuntime.call2(actionAddListener, actionThis, "click", actionHandler, cx, sc);
                    }
                    // The web view fills the window before it is opened below.
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, sc, "win"), "add", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, sc, "webview"), cx, sc);
                    if(!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, sc, "isAndroid")))
                    {
                        // Outside Android, the action button becomes the navigation bar's right
                        // button. Buttons are created only under `Titanium.UI.iPhone`, which is
                        // why Android skips this.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, sc, "win"), "setRightNavButton", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, sc, "action"), cx, sc);
                    }
                    // Web view windows always allow all four orientations, whatever `isiPad`
                    // decided earlier.
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, sc, "win"), "orientationModes", OptRuntime.newArrayLiteral(new Object[] {
                        ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "PORTRAIT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "UPSIDE_PORTRAIT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "LANDSCAPE_LEFT", cx, sc), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "LANDSCAPE_RIGHT", cx, sc)
                    }, null, 0, cx, sc), cx);
                }
            } else
            {
                // Rows with a `test` script load that file into the window.
                ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, sc, "win"), "url", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "e"), "rowData", cx, sc), "test", cx, sc), cx);
            }
            // Every branch ends here: the window is pushed onto the current tab with animation.
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "UI", cx, sc), "currentTab", cx, sc), "open", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, sc, "win"), ScriptRuntime.newObjectLiteral(new Object[] {
                "animated"
            }, new Object[] {
                Boolean.TRUE
            }, new int[] {
                0
            }, cx, sc), cx, sc);
            // JavaScript handlers return undefined.
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Body of function id 2, the alert dialog click handler. `padArguments` extends a too-short
     * `args` with undefined, so a call with no event reads `index` from undefined instead of
     * failing on `args[0]`. Only index 0, the first button, opens `pageLink`, which is resolved in
     * the row handler's activation through `sc`.
     */
    private static Object onDialogClick(scripts_home _this, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable sc = _this.getParentScope();
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp((args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0], "index", cx, sc), OptRuntime.zeroObj))
        {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, sc, "Titanium"), "Platform", cx, sc), "openURL", cx, sc), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, sc, "pageLink"), cx, sc);
        }
        return Undefined.instance;
    }

    /**
     * Body of function id 3, the action button handler. It shows the `alertDialog` that is bound
     * in the enclosing row handler activation.
     */
    private static Object onActionClick(scripts_home _this, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable sc = _this.getParentScope();
        OptRuntime.callProp0(ScriptRuntime.name(cx, sc, "alertDialog"), "show", cx, sc);
        return Undefined.instance;
    }

    /**
     * Top-level instance used by `main`. It needs no `initScriptFunction` because `initScript`
     * binds its variables into the scope passed to `exec`.
     */
    public scripts_home()
    {
        id = 0;
    }

    /**
     * `id` chooses which body `call` runs. Ids 2 and 3 use their own init, and every other id,
     * including 1, falls to `init1`. All three inits set the function's prototype and parent from
     * `scope`.
     */
    public scripts_home(Scriptable scope, Context cx, int id)
    {
        this.id = id;
        switch(id)
        {
        case 2: // '\002'
            init2(cx, scope);
            return;

        case 3: // '\003'
            init3(cx, scope);
            return;
        }
        init1(cx, scope);
    }

    private final void init1(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void init2(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void init3(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    public static void main(String args[])
    {
        // Hands an id 0 instance and the command-line arguments to `TiScriptRunner.main`.
        TiScriptRunner.main(new scripts_home(), args);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // With no top-level call active, `doTopCall` sets one up and calls back into this method,
        // which then reaches the switch.
        if(!ScriptRuntime.hasTopCall(cx))
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        // Dispatch to the compiled body selected by id
        switch(id)
        {
        // `default` covers id 0, the top-level script.
        default:
            return runScript(this, cx, scope, thisObj, args);

        case 1: // '\001'
            return onRowClick(this, cx, scope, thisObj, args);

        case 2: // '\002'
            return onDialogClick(this, cx, scope, thisObj, args);

        case 3: // '\003'
            return onActionClick(this, cx, scope, thisObj, args);
        }
    }

    public final Object exec(Context cx, Scriptable scope)
    {
        // Runs the script with `scope` as both scope and `this`. `args` is null, which `runScript`
        // never reads.
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource()
    {
        switch(id)
        {
        case 2: // '\002'
            return "".substring(2744, 2815);

        case 3: // '\003'
            return "".substring(2855, 2876);

        case 1: // '\001'
            return "".substring(1830, 3220);
        }
        return "".substring(0, 3276);
    }

    public String getFunctionName()
    {
        switch(id)
        {
        }
        return "";
    }

    public int getLanguageVersion()
    {
        return Context.VERSION_DEFAULT;
    }

    public int getParamAndVarCount()
    {
        // Counts must match the names in `getParamOrVarName`. Top level has 4 variables; id 1 has
        // parameter `e` plus 6 locals, making 7; id 2 has only `e`; id 3 has none.
        switch(id)
        {
        case 2: // '\002'
            return 1;

        case 3: // '\003'
            return 0;

        case 1: // '\001'
            return 7;
        }
        return 4;
    }

    public int getParamCount()
    {
        // Only ids 1 and 2 take a parameter, `e`; the top-level script and id 3 take none.
        switch(id)
        {
        case 2: // '\002'
            return 1;

        case 3: // '\003'
            return 0;

        case 1: // '\001'
            return 1;
        }
        return 0;
    }

    public boolean getParamOrVarConst(int index)
    {
        // No parameter or variable is const for any id or index.
        switch(id)
        {
        default:
            switch(index)
            {
            default:
                return false;
            }

        case 3: // '\003'
            return false;

        case 1: // '\001'
            switch(index)
            {
            default:
                return false;
            }

        case 2: // '\002'
            return false;
        }
    }

    public String getParamOrVarName(int index)
    {
        // Index 0 is the parameter when there is one. For id 1, index 0 is `e` and indexes 1 to 6
        // are the locals in declaration order. Id 2 answers `e` for every index, and id 3 has no
        // slots, so it returns null.
        switch(id)
        {
        case 2: // '\002'
            return "e";

        case 3: // '\003'
            return null;

        case 1: // '\001'
            switch(index)
            {
            case 1: // '\001'
                return "bgColor";

            case 2: // '\002'
                return "win";

            case 3: // '\003'
                return "pageLink";

            case 4: // '\004'
                return "webview";

            case 5: // '\005'
                return "action";

            case 6: // '\006'
                return "alertDialog";
            }
            return "e";
        }
        // Top-level order is `isiPad` (index 0), `isAndroid`, `data`, `tableview`, matching a
        // variable count of 4.
        switch(index)
        {
        case 1: // '\001'
            return "isAndroid";

        case 2: // '\002'
            return "data";

        case 3: // '\003'
            return "tableview";
        }
        return "isiPad";
    }

    /**
     * Set only on handler instances (ids 1 to 3), to the top-level script object.
     */
    private scripts_home parent;
    /**
     * Fixed at construction: 0 for the top-level script, 1 to 3 for the handlers; `call` and the
     * metadata getters all switch on it.
     */
    private int id;
    private Object reserved[];
}
