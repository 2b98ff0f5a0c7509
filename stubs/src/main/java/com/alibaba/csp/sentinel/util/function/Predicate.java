// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.util.function;

public interface Predicate<T> {

    boolean test(T t);
}
