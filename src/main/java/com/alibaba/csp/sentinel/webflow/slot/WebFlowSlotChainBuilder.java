/*
 * Builds the slot chain used for web flow control. Node and statistics slots come first, then the
 * authority and system checks, then the web flow slot, followed by parameter flow, flow, adaptive
 * and circuit-breaker slots. addLast appends, so the order of these calls is the order in which an
 * entry passes through the slots.
 */
package com.alibaba.csp.sentinel.webflow.slot;

import com.alibaba.csp.sentinel.slotchain.DefaultProcessorSlotChain;
import com.alibaba.csp.sentinel.slotchain.ProcessorSlotChain;
import com.alibaba.csp.sentinel.slotchain.SlotChainBuilder;
import com.alibaba.csp.sentinel.slots.block.authority.AuthoritySlot;
import com.alibaba.csp.sentinel.slots.block.degrade.DefaultCircuitBreakerSlot;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeSlot;
import com.alibaba.csp.sentinel.slots.block.degrade.ManualDegradeSlot;
import com.alibaba.csp.sentinel.slots.block.flow.FlowSlot;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowSlot;
import com.alibaba.csp.sentinel.slots.clusterbuilder.ClusterBuilderSlot;
import com.alibaba.csp.sentinel.slots.logger.LogSlot;
import com.alibaba.csp.sentinel.slots.nodeselector.NodeSelectorSlot;
import com.alibaba.csp.sentinel.slots.statistic.StatisticSlot;
import com.alibaba.csp.sentinel.slots.system.SystemSlot;
import com.alibaba.csp.sentinel.slots.system.adaptive.AdaptiveSlot;

/**
 * Builder for Web Flow slot chains.
 *
 */
public class WebFlowSlotChainBuilder implements SlotChainBuilder {

    @Override
    public ProcessorSlotChain build() {
        // A new chain with new slot instances is created on each call.
        ProcessorSlotChain chain = new DefaultProcessorSlotChain();
        // Node selection and cluster node building come first because later slots such as
        // StatisticSlot work with the nodes they set up.
        chain.addLast(new NodeSelectorSlot());
        chain.addLast(new ClusterBuilderSlot());
        chain.addLast(new LogSlot());
        chain.addLast(new StatisticSlot());
        chain.addLast(new ManualDegradeSlot());

        chain.addLast(new AuthoritySlot());
        chain.addLast(new SystemSlot());

        // Web flow control slot, checked before the parameter flow slot.
        chain.addLast(new WebFlowSlot());
        // ParamFlowSlot still runs after WebFlowSlot, so a request that passes the web flow rules
        // can still be blocked by ordinary hot-parameter rules.
        chain.addLast(new ParamFlowSlot());

        chain.addLast(new FlowSlot());
        chain.addLast(new AdaptiveSlot());

        chain.addLast(new DefaultCircuitBreakerSlot());
        chain.addLast(new DegradeSlot());

        return chain;
    }
}
