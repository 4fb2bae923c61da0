/*
 * Calls a public method by name, through reflection, on an object supplied by
 * RouterClassUtil.getObject. The overload taking BaseObjectParameterBean entries turns them into
 * parallel type and value lists, getMethod resolves the exact signature, and Method.invoke runs
 * it. A missing object, a missing method or an exception inside the target is printed or ignored,
 * so callers get neither a result nor an error signal.
 */
package com.norbera.tools.router;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RouterModule {

    public void callMethodInModule(String className, String methodName){
        Object object = RouterClassUtil.getInstance().getObject(className);
        if(object != null){
            // A null type list makes getMethod look up the no-argument overload.
            Method method = getMethod(object, methodName, null);
            if(method != null){
                try {
                    method.invoke(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void callMethodInModule(String className, String methodName , List<BaseObjectParameterBean> beanList){
        // A null or empty bean list falls back to the no-argument call.
        if(beanList == null || beanList.size() <= 0){
            callMethodInModule(className, methodName);
        } else{
            List<Class> parameterTypeList = new ArrayList<>();
            List<Object> parameterValueList = new ArrayList<>();
            for(int i = 0 ; i < beanList.size() ; i++){
                BaseObjectParameterBean baseObjectParameterBean = beanList.get(i);
                if(baseObjectParameterBean != null){
                    Object parameterValue = baseObjectParameterBean.getParameterValue();
                    Class parameterType = baseObjectParameterBean.getParameterType();
                    // Entries with a null value or a null type are dropped, so the two lists stay
                    // aligned but shorter; for beans (String, "a") and (Integer, null), the lookup
                    // is for methodName(String) and the invocation passes "a" alone.
                    if(parameterValue != null && parameterType != null){
                        parameterTypeList.add(parameterType);
                        parameterValueList.add(parameterValue);
                    }
                }
            }
            // If every entry was dropped, nothing is called, not even the no-argument method.
            if(parameterTypeList.size() > 0 && parameterValueList.size() > 0){
                Object object = RouterClassUtil.getInstance().getObject(className);
                if(object != null){
                    Method method = getMethod(object, methodName, parameterTypeList);
                    if(method != null){
                        try {
                            Object[] parameterObjectArray = new Object[parameterValueList.size()];
                            for(int i = 0 ; i < parameterValueList.size() ; i++){
                                if(parameterValueList.get(i) != null){
                                    parameterObjectArray[i] = parameterValueList.get(i);
                                }
                            }
                            method.invoke(object,parameterObjectArray);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }




    private Method getMethod(Object targetObject,String methodName,List<Class> methodParameterList){
        Method method = null;
        if(targetObject != null && !TextUtils.isEmpty(methodName)){
            try {
                if(methodParameterList != null && methodParameterList.size() > 0){
                    Class[] parameterTypeArray = new Class[methodParameterList.size()];
                    for(int i = 0 ; i < methodParameterList.size() ; i++){
                        if(methodParameterList.get(i) != null){
                            parameterTypeArray[i] = methodParameterList.get(i);
                        }
                    }
                    // Class.getMethod finds only public methods, inherited ones included, and
                    // needs the declared types exactly, so Integer.class will not match an int
                    // parameter.
                    method = targetObject.getClass().getMethod(methodName, parameterTypeArray);
                } else{
                    method = targetObject.getClass().getMethod(methodName);
                }
            } catch (NoSuchMethodException e) {
                // A missing method is printed and reported as null, which the callers treat as
                // nothing to invoke.
                e.printStackTrace();
            }
        }
        return method;
    }

}
