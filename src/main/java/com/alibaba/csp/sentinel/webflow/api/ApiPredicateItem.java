package com.alibaba.csp.sentinel.webflow.api;

/**
 * The API prediction item used to match a certain request. See subclasses for
 * concrete fields.
 *
 */
public interface ApiPredicateItem {
}
