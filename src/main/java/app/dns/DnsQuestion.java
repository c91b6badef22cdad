/*
 * Value holder for one parsed DNS question: message id, queried name, type, class and an end
 * value. Equality covers all five fields, so questions with the same name, type and class but
 * different ids are not equal.
 */
package app.dns;

public final class DnsQuestion {
    public final int id;
    public final String name;
    public final int type;
    public final int qclass;
    public final int end;

    public DnsQuestion(int _id, int _type, int _qclass, int _end, String _name) {
        E1.j_2.e(_name, "name");
        this.id = _id;
        this.name = _name;
        this.type = _type;
        this.qclass = _qclass;
        this.end = _end;
    }

    @Override // java.lang.Object
    public final boolean equals(Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof DnsQuestion)) {
            return false;
        }
        DnsQuestion dnsQ = (DnsQuestion) _other;
        if (this.id != dnsQ.id) {
            return false;
        }
        if (!E1.j_2.a(this.name, dnsQ.name)) {
            return false;
        }
        if (this.type != dnsQ.type) {
            return false;
        }
        if (this.qclass != dnsQ.qclass) {
            return false;
        }
        return this.end == dnsQ.end;
    }

    @Override 
    public final int hashCode() {
        // Folds the fields in declaration order: ((((id*31 + h(name))*31 + type)*31 + qclass)*31 +
        // end. type and qclass are added directly because Integer.hashCode of an int is the int
        // itself. For example, id 1 with name hash 0 and every other field 0 gives 1*31^4 =
        // 923521.
        int result = ((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
        result = (result + this.type) * 31;
        result = (result + this.qclass) * 31;
        return Integer.hashCode(this.end) + result;
    }

    @Override 
    public final String toString() {
        int i = this.id;
        String str = this.name;
        int typeValue = this.type;
        int classValue = this.qclass;
        int endValue = this.end;
        StringBuilder sb = new StringBuilder("Question(id=");
        sb.append(i);
        sb.append(", name=");
        sb.append(str);
        sb.append(", type=");
        sb.append(typeValue);
        // The text form labels qclass as "cls", so printed output and field names differ.
        sb.append(", cls=");
        sb.append(classValue);
        sb.append(", end=");
        sb.append(endValue);
        sb.append(")");
        return sb.toString();
    }
}
