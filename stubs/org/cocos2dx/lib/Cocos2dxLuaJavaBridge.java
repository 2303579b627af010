// Stand-in for the Cocos2d-x Lua-Java bridge: Lua functions are Java consumers kept by handle.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class Cocos2dxLuaJavaBridge {
    private static final Map<Integer, Consumer<String>> functions = new HashMap<>();
    private static int nextHandle = 1;

    /** The Lua side: registers a function and returns its new handle. */
    public static synchronized int registerLuaFunction(Consumer<String> function) {
        int handle = nextHandle++;
        functions.put(handle, function);
        return handle;
    }

    /** Returns 0 when the function was called, -1 for an unknown or released handle. */
    public static int callLuaFunctionWithString(int handle, String value) {
        Consumer<String> function;
        synchronized (Cocos2dxLuaJavaBridge.class) {
            function = functions.get(handle);
        }
        if (function == null) {
            return -1;
        }
        function.accept(value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int handle) {
        return functions.remove(handle) == null ? -1 : 0;
    }
}
