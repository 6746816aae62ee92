package arn;

import app.closures.HashUtils;
import app.util2.MiscUtils;


/**
 * Five-part resource name; all fields are compared directly, so none may be null when equals,
 * hashCode or toString run.
 */
public final class Arn {
    public String partition;
    public String service;
    public String region;
    public String accountId;
    public String resource;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Arn)) {
            return false;
        }
        Arn other = (Arn) obj;
        // Equality needs all five fields equal and case-sensitive; a null field throws instead of
        // comparing.
        return this.partition.equals(other.partition) && this.service.equals(other.service)
            && this.region.equals(other.region) && this.accountId.equals(other.accountId)
            && this.resource.equals(other.resource);
    }

    @Override
    public int hashCode() {
        int result = this.partition.hashCode();
        // The first hash is scaled by 31 here, and later combines pass 31 in so each field is
        // weighted by position.
        result = HashUtils.combine(result * 31, this.service, 31);
        result = HashUtils.combine(result, this.region, 31);
        result = HashUtils.combine(result, this.accountId, 31);
        return result + this.resource.hashCode();
    }

    @Override
    public String toString() {
        String partition = this.partition;
        String service = this.service;
        String region = this.region;
        String accountId = this.accountId;
        String resource = this.resource;
        StringBuilder sb = new StringBuilder("ARN(partition=").append(partition).append(", service=").append(service).append(", region=");
        MiscUtils.appendFour(sb, region, ", accountId=", accountId, ", resource=");
        return MiscUtils.appendTwo(sb, resource, ")");
    }
}
