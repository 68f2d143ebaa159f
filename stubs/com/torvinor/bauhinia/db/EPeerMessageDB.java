// Stand-in for the IM SDK's store of secret (end-to-end) peer messages; same layout as the
// peer store, in its own table.
package com.torvinor.bauhinia.db;

public class EPeerMessageDB extends PeerMessageDB {
    private static final EPeerMessageDB instance = new EPeerMessageDB();

    public static EPeerMessageDB getInstance() { return instance; }

    @Override
    protected String table() { return "secret_peer_message"; }
}
