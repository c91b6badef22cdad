/*
 * Value holder for one DNS resource record: owner name, numeric type, ttl, data text and
 * ttlOffset. equals, hashCode and toString each cover all five fields, and the text form is
 * Record(...).
 */
package app.dns;

public final class DnsRecord {
    public final String name;
    public final int type;
    public final long ttl;
    public final String data;
    public final int ttlOffset;

    public DnsRecord(String _name, int _type, long _ttl, String _data, int _ttlOffset) {
        E1.j_2.e(_name, "name");
        E1.j_2.e(_data, "data");
        this.name = _name;
        this.type = _type;
        this.ttl = _ttl;
        this.data = _data;
        this.ttlOffset = _ttlOffset;
    }

    @Override // java.lang.Object
    public final boolean equals(Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof DnsRecord)) {
            return false;
        }
        DnsRecord dnsRecord = (DnsRecord) _other;
        if (!E1.j_2.a(this.name, dnsRecord.name)) {
            return false;
        }
        if (this.type != dnsRecord.type) {
            return false;
        }
        if (this.ttl != dnsRecord.ttl) {
            return false;
        }
        if (!E1.j_2.a(this.data, dnsRecord.data)) {
            return false;
        }
        // ttlOffset takes part in equality, so two records alike in name, type, ttl and data but
        // with different ttlOffset values compare unequal and usually hash apart.
        return this.ttlOffset == dnsRecord.ttlOffset;
    }

    @Override 
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = (result + this.type) * 31;
        // Long.hashCode folds the high 32 bits into the low ones, so a ttl such as 300 contributes
        // 300 unchanged.
        result = (result + Long.hashCode(this.ttl)) * 31;
        result = (result + this.data.hashCode()) * 31;
        return Integer.hashCode(this.ttlOffset) + result;
    }

    @Override 
    public final String toString() {
        String str = this.name;
        int i = this.type;
        long l = this.ttl;
        String dataValue = this.data;
        int offset = this.ttlOffset;
        StringBuilder sb = new StringBuilder("Record(name=");
        sb.append(str);
        sb.append(", type=");
        sb.append(i);
        sb.append(", ttl=");
        sb.append(l);
        sb.append(", data=");
        sb.append(dataValue);
        sb.append(", ttlOffset=");
        sb.append(offset);
        sb.append(")");
        return sb.toString();
    }
}
