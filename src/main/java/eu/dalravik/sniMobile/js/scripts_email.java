/*
 * Runs a Titanium screen script that prepares the current window and then immediately shows an
 * email dialog. A single class stands for both the top-level script and the sendMessage function,
 * and functionId chooses which body call() runs. runScript declares sendMessage in the script
 * scope, binds win to the current window, enables four orientations when the platform is an iPad,
 * and then calls sendMessage by name. sendMessage builds the dialog, sets a fixed subject and
 * takes its recipient from the window's recipient property, which the contact script's click
 * handler sets on the window it creates.
 */
package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

public class scripts_email extends NativeFunction implements Script {
    private scripts_email enclosing;
    private Object[] regExps;
    /**
     * Set to 1 for sendMessage; any other value makes call() run the top-level script.
     */
    private int functionId;

    private static Object runScript(scripts_email self, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Declares win, isiPad and sendMessage, the variables named by getParamOrVarName, in scope
        // before they are assigned.
        ScriptRuntime.initScript(self, thisObj, context, scope, false);

        // declares the sendMessage function in the script scope
        scripts_email sendMessageFunction = new scripts_email(scope, context, 1);
        sendMessageFunction.enclosing = self;
        // Registers the function under the name from getFunctionName, sendMessage, as a function
        // statement in scope. It must come before the callName0 at the end, which finds the
        // function by that name.
        OptRuntime.initFunction(sendMessageFunction, FunctionNode.FUNCTION_STATEMENT, scope, context);

        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "win"), 
                ScriptRuntime.getObjectProp(
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.name(context, scope, "Titanium"),
                        "UI", context, scope
                    ),
                    "currentWindow", context, scope
                ),
                context, scope, "win"
            );

        // Starts as false and changes only when the loose equality below matches the platform
        // name.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "isiPad"), Boolean.FALSE, context, scope, "isiPad");
        if (ScriptRuntime.eq(
                ScriptRuntime.getObjectProp(
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.name(context, scope, "Titanium"),
                        "Platform", context, scope
                    ),
                    "osname", context, scope
                ),
                "ipad"
            )) {
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "isiPad"), Boolean.TRUE, context, scope, "isiPad");
        }
        if (ScriptRuntime.toBoolean(ScriptRuntime.name(context, scope, "isiPad"))) {
            // Only on an iPad does the window get all four orientation modes; otherwise
            // orientationModes is left unchanged.
            ScriptRuntime.setObjectProp(
                ScriptRuntime.name(context, scope, "win"),
                "orientationModes",
                OptRuntime.newArrayLiteral(
                    new Object[] { 
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(
                                ScriptRuntime.name(context, scope, "Titanium"),
                                "UI", context, scope
                            ),
                            "PORTRAIT", context, scope
                        ),
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(
                                ScriptRuntime.name(context, scope, "Titanium"),
                                "UI", context, scope
                            ),
                            "UPSIDE_PORTRAIT", context, scope
                        ),
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(
                                ScriptRuntime.name(context, scope, "Titanium"),
                                "UI", context, scope
                            ),
                            "LANDSCAPE_LEFT", context, scope
                        ),
                        ScriptRuntime.getObjectProp(
                            ScriptRuntime.getObjectProp(
                                ScriptRuntime.name(context, scope, "Titanium"),
                                "UI", context, scope
                            ),
                            "LANDSCAPE_RIGHT", context, scope
                        )
                    },
                    null, 0, context, scope
                ), 
                context
            );
        }
        // Runs last because sendMessage reads win by name, so win must already be bound. The
        // script returns sendMessage's result, which is undefined.
        return OptRuntime.callName0("sendMessage", context, scope); // sendMessage()
    }

    private static Object sendMessage(scripts_email self, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Resolving names through the parent scope lets win refer to the window variable bound by
        // runScript.
        Scriptable parentScope = self.getParentScope();

        // The single slot is emailDialog, the only local that getParamOrVarName lists for id 1.
        Object locals[] = new Object[1];
        locals[0] = null;

        locals[0] = OptRuntime.callProp0(
            ScriptRuntime.getObjectProp(
                ScriptRuntime.name(context, parentScope, "Titanium"),
                "UI", context, parentScope
            ),
            "createEmailDialog",
            context, parentScope
        );

        OptRuntime.call1(
            ScriptRuntime.getPropFunctionAndThis(locals[0], "setSubject", context, parentScope),
            ScriptRuntime.lastStoredScriptable(context),
            "Feedback on SNI",
            context, parentScope
        );

        // The recipient list holds one entry, the window's recipient property; if the window has
        // none, the list holds undefined.
        OptRuntime.call1(
            ScriptRuntime.getPropFunctionAndThis(locals[0], "setToRecipients", context, parentScope),
            ScriptRuntime.lastStoredScriptable(context),
            OptRuntime.newArrayLiteral(
                new Object[] { 
                    ScriptRuntime.getObjectProp(
                        ScriptRuntime.name(context, parentScope, "win"),
                        "recipient", context, parentScope
                    )
                },
                null, 0, context, parentScope
            ),
            context, parentScope
        );
        // The dialog is opened only after its subject and recipients are set.
        OptRuntime.callProp0(locals[0], "open", context, parentScope);

        return Undefined.instance;
    }

    public scripts_email() { functionId = 0; }
    /**
     * Creates the sendMessage function instance with the given scope as its parent scope.
     */
    public scripts_email(Scriptable scope, Context context, int id) { functionId = id; init(context, scope); }

    private final void init(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Hands a top-level script instance to TiScriptRunner to run.
     */
    public static void main(String args[]) { TiScriptRunner.main(new scripts_email(), args); }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // If no top-level call is active, doTopCall opens one and calls back in; then the id
        // chooses sendMessage or the script body.
        if (!ScriptRuntime.hasTopCall(context)) { return ScriptRuntime.doTopCall(this, context, scope, thisObj, args); }
        switch (functionId) {
            case 1: { 
                return sendMessage(this, context, scope, thisObj, args); 
            }
            default: { return runScript(this, context, scope, thisObj, args); }
        }
    }

    @Override
    public String getEncodedSource() {
        switch (functionId) {
            case 1: return "".substring(269, 468);
            default: return "".substring(0, 487);
        }
    }

    @Override
    public int getParamCount() {
        switch (functionId) {
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public int getParamAndVarCount() {
        // sendMessage has the single local emailDialog, and the script has three: win, isiPad and
        // sendMessage.
        switch (functionId) {
            case 1: return 1;
            default: return 3;
        }
    }

    @Override
    public String getParamOrVarName(int index) {
        switch (functionId) {
            case 1: {
                // The index is not checked because sendMessage has only one local.
                return ("emailDialog");
            }
            default: {
                switch(index) {
                    case 1: return ("isiPad");
                    case 2: return ("sendMessage");
                    default: return ("win");
                }
            }
        }
    }

    @Override
    public boolean getParamOrVarConst(int index) {
        switch (functionId) {
            case 1: {
                switch(index) {
                    case 0: return (false);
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
            case 1: return ("sendMessage");
            default: return "";
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope) { return call(context, scope, scope, null); }

    @Override
    public int getLanguageVersion() { return Context.VERSION_DEFAULT; }
}
