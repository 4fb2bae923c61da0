/*
 * Checks that RouterModule calls a method by name on an object registered with RouterClassUtil,
 * matching arguments by the types given in BaseObjectParameterBean. It also checks that an
 * unregistered name falls back to a new instance of the class registered under the HTTP library
 * key.
 */
package com.norbera.tools.router;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouterModuleTest {

    public static class Module {
        /**
         * The list is static so that a Module the router creates itself records into the same list
         * the test reads, and each test clears it first.
         */
        static final List<String> calls = new ArrayList<>();

        public void refresh() {
            calls.add("refresh");
        }

        public void open(String page, int id) {
            calls.add(page + id);
        }
    }

    @Test
    public void callsMethodOfModuleByNameWithTypedArguments() {
        Module.calls.clear();
        RouterClassUtil.getInstance().routerT("mine.Module", new Module());
        RouterModule router = new RouterModule();
        router.callMethodInModule("mine.Module", "refresh");
        router.callMethodInModule("mine.Module", "open", Arrays.asList(
                new BaseObjectParameterBean("page", String.class), new BaseObjectParameterBean(3, int.class)));
        assertEquals(Arrays.asList("refresh", "page3"), Module.calls);
    }

    @Test
    public void unregisteredNameFallsBackToNewHttpLibraryInstance() {
        Module.calls.clear();
        RouterClassUtil.getInstance().routerV(RouterHttpClassKey.KEY_MODULE_HTTP_HTTPUTIL, Module.class);
        new RouterModule().callMethodInModule("no.such.Module", "refresh");
        // The single "refresh" entry shows the call reached a Module built from the class
        // registered under the HTTP library key.
        assertEquals(Arrays.asList("refresh"), Module.calls);
    }
}
