/*
 * Runs a small Titanium screen script on the Rhino runtime that lists four contact rows in a
 * grouped table and opens a new window when a row is tapped. One class serves as both the
 * top-level script and its click handler, and the functionId field picks which body call() runs.
 * runScript binds the data and tableview variables, then registers a second instance, with id 1,
 * as the table's click listener. When a row is tapped, onClick reads the row's test and title and
 * opens a window in the current tab. Names such as Titanium are resolved through the scope the
 * handler was created in.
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

public class scripts_contact extends NativeFunction implements Script {
    /**
     * Boxed constants that the click handler compares the row index against for rows 2 and 3;
     * OptRuntime supplies the ones for 0 and 1.
     */
    private static Integer indexTwo = new Integer(2);
    private static Integer indexThree = new Integer(3);
    private scripts_contact enclosing;
    private Object[] regExps;
    /**
     * Selects the body that call() runs: 1 runs onClick and any other value runs the top-level
     * script.
     */
    private int functionId;

    /**
     * Order matters here: data must be bound before createTableView reads it by name, and
     * tableview must be set before addEventListener and add look it up.
     */
    private static Object runScript(scripts_contact self, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Declares the script variables that getParamAndVarCount and getParamOrVarName list, data
        // and tableview, in scope so the bind/setName pairs below can assign them.
        ScriptRuntime.initScript(self, thisObj, context, scope, false);

        // Each row's test names the script that onClick uses as the new window's url, and its
        // title becomes that window's title. The all-zero int arrays mark every literal property
        // as a plain value rather than a getter or setter.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"), 
                OptRuntime.newArrayLiteral(
                    new Object[] { 
                        ScriptRuntime.newObjectLiteral(
                            new Object[] {"leftImage", "title", "hasChild", "test", "header"}, 
                            new Object[] { "../images/mail.png", "Editor in Chief", Boolean.TRUE, "email.js", "Send a message to the:" }, 
                            new int[] {0, 0, 0, 0, 0},
                            context, scope
                        ), 
                        ScriptRuntime.newObjectLiteral(
                            new Object[] {"leftImage", "title", "hasChild", "test"}, 
                            new Object[] { "../images/mail.png", "Managing editor", Boolean.TRUE, "email.js" }, 
                            new int[] {0, 0, 0, 0},
                            context, scope
                        ), 
                        ScriptRuntime.newObjectLiteral(
                            new Object[] {"leftImage", "title", "hasChild", "test"}, 
                            new Object[] { "../images/mail.png", "IT editor", Boolean.TRUE, "email.js" }, 
                            new int[] {0, 0, 0, 0},
                            context, scope
                        ), 
                        ScriptRuntime.newObjectLiteral(
                            new Object[] {"leftImage", "title", "hasChild", "test", "header"}, 
                            new Object[] { "../images/mail.png", "Info on advertising", Boolean.TRUE, "email.js", "Advertising questions" }, 
                            new int[] {0, 0, 0, 0, 0},
                            context, scope
                        )
                    },
                    null, 0, context, scope
                ), 
            context, scope, "data");        

        // getPropFunctionAndThis records the receiver, which lastStoredScriptable fetches right
        // after, so nothing may run between the two or another lookup would replace it.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "tableview"), 
                OptRuntime.call1(
                    ScriptRuntime.getPropFunctionAndThis(
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.name(context, scope, "Titanium"),
                            "UI", context, scope
                        ),
                        "createTableView", context, scope
                    ),
                    ScriptRuntime.lastStoredScriptable(context),
                    ScriptRuntime.newObjectLiteral(
                        new Object[] {"data", "style"}, 
                        new Object[] { 
                            ScriptRuntime.name(context, scope, "data"),
                            ScriptRuntime.getObjectProp(
                                ScriptRuntime.getObjectProp(
                                    ScriptRuntime.getObjectProp(
                                        ScriptRuntime.getObjectProp(
                                            ScriptRuntime.name(context, scope, "Titanium"),
                                            "UI", context, scope
                                        ),
                                        "iPhone", context, scope
                                    ),
                                    "TableViewStyle", context, scope
                                ),
                                "GROUPED", context, scope
                            )
                        },
                        new int[] {0, 0},
                        context, scope
                    ),
                    context, scope
                ), context, scope, "tableview");        
        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "tableview"), "addEventListener", context, scope);
        Scriptable listenerTarget = ScriptRuntime.lastStoredScriptable(context);
        // Id 1 makes call() dispatch to onClick, and the scoped constructor gives the handler this
        // script's scope as its parent scope.
        scripts_contact clickHandler = new scripts_contact(scope, context, 1);
        clickHandler.enclosing = self;
        OptRuntime.call2(addListener, listenerTarget, "click", clickHandler, context, scope);

        // The value returned by currentWindow.add(tableview) becomes the script's result.
        return OptRuntime.call1(
            ScriptRuntime.getPropFunctionAndThis(
                ScriptRuntime.getObjectProp(
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.name(context, scope, "Titanium"),
                        "UI", context, scope
                    ),
                    "currentWindow", context, scope
                ),
                "add", context, scope
            ),
            ScriptRuntime.lastStoredScriptable(context),
            ScriptRuntime.name(context, scope, "tableview"),
            context, scope
        );
    }

    private static Object onClick(scripts_contact self, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Names are looked up in the scope the handler was created in, not in the scope it is
        // called with.
        Scriptable parentScope = self.getParentScope();
        // Padding to one argument lets a call with no arguments read args[0] as undefined instead
        // of running past the array.
        args = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args);

        // Slots match getParamOrVarName for id 1: 0 is the event e, 1 is toField and 2 is win.
        Object locals[] = new Object[3];
        locals[0] = args[0];
        locals[1] = null;
        locals[2] = null;

        // Only rows whose rowData.test is truthy open a window; all four rows in data set it. If e
        // is undefined, reading rowData from it throws a TypeError.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(
                ScriptRuntime.getObjectProp(
                    locals[0],
                    "rowData", context, parentScope
                ),
                "test", context
            )
            )) {

            locals[1] = "";
            Object rowIndex = ScriptRuntime.getObjectProp(locals[0], "index", context, parentScope);
            // shallowEq is strict equality, so an index given as a string such as "1" matches none
            // of these branches and toField keeps the value set just above.
            if (!ScriptRuntime.shallowEq(OptRuntime.zeroObj, rowIndex)) {
                if (!ScriptRuntime.shallowEq(OptRuntime.oneObj, rowIndex)) {
                    if (!ScriptRuntime.shallowEq(indexTwo, rowIndex)) {
                        if (ScriptRuntime.shallowEq(indexThree, rowIndex)) {
                            locals[1] = "";
                        }
                    } else {
                        locals[1] = "";
                    }
                } else {
                    locals[1] = "";
                }
            } else {
                locals[1] = "";
            }
            // For the "IT editor" row this creates a window with url "email.js", title "IT editor"
            // and recipient set to toField.
            locals[2] = OptRuntime.call1(
                ScriptRuntime.getPropFunctionAndThis(
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.name(context, parentScope, "Titanium"),
                        "UI", context, parentScope
                    ),
                    "createWindow", context, parentScope
                ),
                ScriptRuntime.lastStoredScriptable(context),
                ScriptRuntime.newObjectLiteral(
                    new Object[] {"url", "title", "recipient"}, 
                    new Object[] { 
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(locals[0],
                                "rowData", context, parentScope
                            ),
                            "test", context, parentScope
                        ),
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(
                                locals[0],
                                "rowData", context, parentScope
                            ),
                            "title", context, parentScope
                        ),
                        locals[1]
                    },
                    new int[] {0, 0, 0},
                    context, parentScope
                ),
                context, parentScope
            );

            // Opens the new window in the current tab with animation; the window is passed as the
            // first argument and the options object as the second.
            OptRuntime.call2(
                ScriptRuntime.getPropFunctionAndThis(
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.name(context, parentScope, "Titanium"),
                            "UI", context, parentScope
                        ),
                        "currentTab", context, parentScope
                    ),
                    "open", context, parentScope
                ),
                ScriptRuntime.lastStoredScriptable(context), 
                locals[2], 
                ScriptRuntime.newObjectLiteral(new Object[] {"animated"}, new Object[] { Boolean.TRUE }, new int[] {0}, context, parentScope),
                context, parentScope);
        }
        return Undefined.instance;
    }

    /**
     * Builds the top-level script instance that main and exec run; it is not set up with a parent
     * scope.
     */
    public scripts_contact() { functionId = 0; }
    /**
     * Builds a nested function instance whose parent scope is the given scope.
     */
    public scripts_contact(Scriptable scope, Context context, int id) { functionId = id; init(context, scope); }

    private final void init(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Hands a top-level script instance to TiScriptRunner so the script can be run on its own.
     */
    public static void main(String args[]) { TiScriptRunner.main(new scripts_contact(), args); }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Outside an active top-level call, doTopCall sets one up and calls back into this method,
        // which then takes the switch.
        if (!ScriptRuntime.hasTopCall(context)) { return ScriptRuntime.doTopCall(this, context, scope, thisObj, args); }
        switch (functionId) {
            case 1: { 
                return onClick(this, context, scope, thisObj, args); 
            }
            default: { return runScript(this, context, scope, thisObj, args); }
        }
    }

    @Override
    public String getEncodedSource() {
        switch (functionId) {
            case 1: return "".substring(609, 1106);
            default: return "".substring(0, 1162);
        }
    }

    @Override
    public int getParamCount() {
        // The click handler takes one parameter, the event; the script takes none.
        switch (functionId) {
            case 1: return 1;
            default: return 0;
        }
    }

    @Override
    public int getParamAndVarCount() {
        // Counts include parameters: 3 for e, toField and win, and 2 for data and tableview.
        switch (functionId) {
            case 1: return 3;
            default: return 2;
        }
    }

    @Override
    public String getParamOrVarName(int index) {
        switch (functionId) {
            case 1: {
                switch(index) {
                    case 2: return ("win");
                    case 1: return ("toField");
                    default: return "e";
                }
            }
            default: {
                switch(index) {
                    case 1: return ("tableview");
                    default: return ("data");
                }
            }
        }
    }

    @Override
    public boolean getParamOrVarConst(int index) {
        switch (functionId) {
            case 1: {
                switch(index) {
                    default: return (false);
                }
            }
            default: {
                switch(index) {
                    default: return (false);
                }
            }
        }
    }

    @Override
    public String getFunctionName() {
        switch (functionId) {
            case 1: return "";
            default: return "";
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope) { return call(context, scope, scope, null); }

    @Override
    public int getLanguageVersion() { return Context.VERSION_DEFAULT; }
}
