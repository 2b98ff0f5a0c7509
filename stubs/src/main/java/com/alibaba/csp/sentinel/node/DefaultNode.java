// Stands in for the host flow-control library.
package com.alibaba.csp.sentinel.node;

public class DefaultNode {
}
