/*
 * Fills two states from one DNS row: nameState gets the row name, and summaryState gets a one-line
 * description joined with " · ", followed by optional extra lines.
 */
package screens;

import app.db.DnsRow;
import app.permissions.TrackerEntry;
import app.monitor.AppRegistry;

import java.util.Collection;

public final class RecordSummaryUpdater implements D1.a_2 {
    public final DnsRow row;
    public final boolean blocked;
    public final TrackerEntry exodusInfo;
    public final Q.c0_2 nameState;
    public final Q.c0_2 summaryState;

    public RecordSummaryUpdater(DnsRow dnsRow, boolean blocked, TrackerEntry exodusInfo, Q.c0_2 mutableState, Q.c0_2 mutableState2) {
        this.row = dnsRow;
        this.blocked = blocked;
        this.exodusInfo = exodusInfo;
        this.nameState = mutableState;
        this.summaryState = mutableState2;
    }

    @Override
    public final Object a() {
        DnsRow dnsRow = this.row;
        String str = dnsRow.name;
        this.nameState.setValue(str);
        String labelForUid = AppRegistry.labelForUid(dnsRow.uid);
        int i = dnsRow.qtype;
        // DNS record type code to its name
        String typeLabel = i != 1 ? i != 5 ? i != 12 ? i != 16 ? i != 28 ? i != 33 ? i != 65 ? D.n_2.g("#", i) : "HTTPS" : "SRV" : "AAAA" : "TXT" : "PTR" : "CNAME" : "A";
        String formatTimestamp = ShieldComponents.formatTimestamp(dnsRow.t);
        String str2 = dnsRow.reason;
        String str3 = "";
        // An empty reason adds nothing. Otherwise a new line starts with one of two Hebrew
        // prefixes, picked by blocked, followed by the text from ShieldComponents.describeRule.
        String str4 = str2.length() > 0 ? "\n" + (this.blocked ? "נחסם על ידי" : "דרך") + ": " + ShieldComponents.describeRule(str2) : "";
        TrackerEntry exodusInfo = this.exodusInfo;
        // With no tracker info the extra line stays empty; otherwise it holds the tracker name,
        // then the s1.j_2.l0 result for its categories in parentheses.
        if (exodusInfo != null) {
            String joined = s1.j_2.l0((Collection) exodusInfo.categories, null, null, null, null, 63);
            String str5 = "\nעוקב לפי Exodus: " + exodusInfo.name + " (" + joined + ")";
            if (str5 != null) {
                str3 = str5;
            }
        }
        this.summaryState.setValue(labelForUid + " · " + typeLabel + " · " + formatTimestamp + str4 + str3);
        return r1.m_2.a;
    }
}
