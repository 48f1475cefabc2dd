/*
 * Stand-in for MvpNullObjectBasePresenter of Mosby 3 (artifact mvp-nullobject-presenter), which
 * Maven Central does not serve. Written from the app's use: a presenter whose getView() never
 * returns null. While no view is attached it returns a view that does nothing (every method
 * returns the default value of its type).
 */
package com.hannesdorfmann.mosby3.mvp;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;
    private V nullView;

    @Override
    public void attachView(@NonNull V view) {
        viewRef = new WeakReference<>(view);
    }

    @NonNull
    public V getView() {
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            return view;
        }
        if (nullView == null) {
            nullView = createNullView();
        }
        return nullView;
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
        if (!retainInstance) {
            destroy();
        }
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
    }

    @SuppressWarnings("unchecked")
    private V createNullView() {
        Class<?> viewClass = findViewClass();
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "NullView(" + viewClass.getName() + ")";
                }
            }
            return defaultValue(method.getReturnType());
        };
        return (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass}, handler);
    }

    /**
     * The interface the subclass binds V to, found by following the type arguments up the class
     * hierarchy; MvpView when it is not an interface or can't be resolved.
     */
    private Class<?> findViewClass() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> current = getClass();
        while (current != null && current != MvpNullObjectBasePresenter.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    while (argument instanceof TypeVariable && bindings.containsKey(argument)) {
                        argument = bindings.get(argument);
                    }
                    bindings.put(variables[i], argument);
                }
            }
            current = current.getSuperclass();
        }
        Type viewType = bindings.get(MvpNullObjectBasePresenter.class.getTypeParameters()[0]);
        if (viewType instanceof ParameterizedType) {
            viewType = ((ParameterizedType) viewType).getRawType();
        }
        if (viewType instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) viewType).getBounds();
            viewType = bounds.length > 0 ? bounds[0] : MvpView.class;
            if (viewType instanceof ParameterizedType) {
                viewType = ((ParameterizedType) viewType).getRawType();
            }
        }
        if (viewType instanceof Class && ((Class<?>) viewType).isInterface()) {
            return (Class<?>) viewType;
        }
        // Where the view interface can't be resolved, this stub falls back to MvpView, while Mosby
        // throws an IllegalArgumentException when it can't tell the presenter's view type.
        return MvpView.class;
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return 0d;
    }
}
