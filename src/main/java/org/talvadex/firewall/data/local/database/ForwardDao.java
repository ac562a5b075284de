/*
 * Declares storage for forward rules: insert, delete by protocol and port or entirely, and observe
 * as a Flow.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ForwardDao {
    long insert(ForwardEntity forwardEntity);

    void deleteForward(int protocol, int dport);

    void deleteForward();

    Flow<List<ForwardEntity>> getForwarding();

}
