package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util

/**
 * Mapping of seller-of-record and marketplace IDs to provider display names.
 * Seller-of-record IDs are checked first, with marketplace IDs as the last fallback.
 */
internal object ServiceProviderNames {
    /** Marketplace record IDs */
    val MARKETPLACES = mapOf(
        "A13BK397I6PMFC" to "Example Seller A",
        "A1KAVWRNOS92EQ" to "AWS Marketplace",
        "A1WQQSMG4CQLKA" to "Example Seller B",
        "A25HCW0Q8JQD5H" to "AWS Marketplace",
        "A28B71CXCT876U" to "Example Seller A",
        "A2DKWNXIXV0AD" to "Example Seller C",
        "A34IY602XHGGF5" to "Example Seller B",
        "A31WOTTJI6BPC4" to "Example Seller C",
        "ATVPDKIKX0DER" to "Example Seller D"
    )

    /** Seller-of-record IDs; these are checked first when resolving a provider name */
    val SELLER_OF_RECORDS = mapOf(
        "A15YICHPWWAU3U" to "Example Seller E",
        "A1FX7UGQ8WWTW9" to "Example Seller F",
        "A1PSOZ1WDIGUUS" to "Example Seller G",
        "A1RP9SU2GIIHJL" to "Example Seller E",
        "A1W69AVXRCL11F" to "Example Seller H",
        "A22LU73DKZLES5" to "Example Seller C",
        "A2G2TH11BKH3NU" to "Example Seller I",
        "A2JUVYQFY30CZ8" to "Example Seller G",
        "A2PGUD9KDJ22NX" to "Example Seller J",
        "A2VC9SLZZ44LA8" to "Example Seller K",
        "A31FRBPK7T28HL" to "Example Seller B",
        "A38O3FLR4Y9TQ6" to "Example Seller L",
        "A3CKCO6CDZ17T8" to "Example Seller M",
        "A3HMD6BT14XE0B" to "Example Seller C",
        "A3N71AJBO7O8TQ" to "Example Seller M",
        "A3OUVNRAIR6115" to "Example Seller A",
        "A3SBGFXTOQMQPB" to "Example Seller H",
        "A3U6KXH0GT28OO" to "Example Seller J",
        "A4TDV3RYSRFTO" to "Example Seller B",
        "A715BAM4K3UMA" to "Example Seller F",
        "AG8OH9DC5PTT3" to "Example Seller I",
        "AOEM0RD44VT4M" to "Example Seller N",
        "AQLZJPYC2DM01" to "Example Seller L",
        "ATBE5O1CNYE2Y" to "Example Seller A",
        "AU21JILS5ED5G" to "Example Seller K",
        "AVRYHK57QRSTQ" to "Example Seller N",
        "A25TKIQUUNU66A" to "Example Seller O",
        "A1SF0XEGC4WU7S" to "Example Seller O",
        "ADHTAH76U7N1H" to "Example Seller D",
        "A2JB9H947F2ZAH" to "Example Seller D",
        "A3HDGWUKU9UP4N" to "Example Seller P",
        "A2Q8CM89KR2JSZ" to "Example Seller P",
        "A1P2QI4NCZL1IK" to "Example Seller Q",
        "A261AXCC45EKIQ" to "Example Seller Q",
        "A3G11AHCRN93B8" to "Example Seller R",
        "A3CX95G49AW7X6" to "Example Seller R",
        "A21IC5HMYGOK7C" to "Example Seller S",
        "ABN22IO2C6TBJ" to "Example Seller S"
    )

    /**
     * The leading space separates the suffix from the name it is appended to.
     */
    private const val MARKETPLACE_SUFFIX = " Marketplace"

    /**
     * Resolves a provider name from SELLER_OF_RECORDS first, falling back to the marketplace record if there is no match.
     * Appends " Marketplace" to a seller-of-record match when [isMarketplace] is true.
     *
     * @param sellerOfRecords the seller-of-record ID from the record
     * @param marketplaceRecord the marketplace record ID from the record
     * @param isMarketplace whether the record is a marketplace record
     * @param fallback a second seller-of-record ID, looked up only when [isMarketplace] is false
     * @return the resolved provider name, or null if nothing matches
     */
    fun resolve(
        sellerOfRecords: String? = null,
        marketplaceRecord: String? = null,
        isMarketplace: Boolean = false,
        fallback: String? = null
    ): String? {
        // A seller-of-record match wins over everything else. Only this branch appends the suffix:
        // resolve("A15YICHPWWAU3U", isMarketplace = true) gives "Example Seller E Marketplace". A
        // null or unknown ID finds nothing, because every key is non-null, so resolution moves on.
        SELLER_OF_RECORDS[sellerOfRecords]?.let { return it + if(isMarketplace) MARKETPLACE_SUFFIX else "" }
        // When isMarketplace is true, fallback is ignored even if it is a known seller-of-record
        // ID.
        if(!isMarketplace) {
            SELLER_OF_RECORDS[fallback]?.let { return it }
        }
        // Marketplace names are returned as stored, with no suffix: "ATVPDKIKX0DER" gives "Example
        // Seller D".
        MARKETPLACES[marketplaceRecord]?.let { return it }
        // Reached when every lookup misses, including when all IDs are null.
        return null
    }

    /**
     * Returns true if the name is already a known provider display name (value in SELLER_OF_RECORDS).
     */
    fun isKnownName(name: String): Boolean = name in SELLER_OF_RECORDS.values

    /**
     * A direct seller-of-record lookup with no suffix, no fallback and no marketplace check. It
     * returns null for a null or unknown code.
     */
    fun sorName(sellerOfRecordCode: String?): String? = SELLER_OF_RECORDS[sellerOfRecordCode]
}
