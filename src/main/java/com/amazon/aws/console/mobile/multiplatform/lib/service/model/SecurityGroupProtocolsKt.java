/*
 * Holds a fixed catalog of security group rule presets as one JSON text, built once when the class
 * loads and handed out unchanged by the static getter. The shown reader is
 * SecurityGroupsNetworkProtocols.initialize. It decodes this text with the NetworkProtocols
 * serializer from kotlinx.serialization and keeps the result in its own static field. If this text
 * ever stops matching that model, the decode throws, initialize swallows the exception, and the
 * model stays null until a later call succeeds. Each of the 31 entries under "protocols" has an
 * id, a name, a display label, a wire protocol string and a lock flag. Each also carries a
 * portRange, a controlMessages list, or neither.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model;

/**
 * Has only static members: one constant field, a static initializer that fills it, and one
 * accessor. Nothing here changes after class initialization, so every caller on any thread sees
 * the same text.
 */
public final class SecurityGroupProtocolsKt {
    /**
     * Holds the whole catalog document. It is final and assigned only in the static block below,
     * so it is non-null once the class is initialized. Every call to the getter returns this same
     * String instance.
     */
    private static final String securityGroupProtocols;

    static {
        // Custom entries leave fromPort and toPort null and set portRangeLocked false with a
        // placeholder. Fixed presets pin both ends and lock them: ssh gives tcp with ports 22 to
        // 22, and allTCP gives 0 to 65535. In the ICMP lists, each "All" row uses -1 for type and
        // code, and single-code messages get one "N/A" code of -1. allTraffic uses ipProtocol "-1"
        // and has neither portRange nor controlMessages, so the model must allow both to be
        // absent. Keep ids distinct and keys matching the model: an edit that breaks the JSON
        // leaves the decoded model null.
        securityGroupProtocols =
                "{\n" +
                        "  \"protocols\": [{\n" +
                        "    \"id\": \"customTCPRule\",\n" +
                        "    \"name\": \"Custom TCP Rule\",\n" +
                        "    \"ipProtocolDisplay\": \"TCP\",\n" +
                        "    \"ipProtocol\": \"tcp\",\n" +
                        "    \"ipProtocolLocked\": true,\n" +
                        "    \"portRange\": {\n" +
                        "      \"fromPort\": null,\n" +
                        "      \"toPort\": null,\n" +
                        "      \"portRangePlaceholder\": \"e.g. 80 or 49152-65535\",\n" +
                        "      \"portRangeLocked\": false\n" +
                        "    }\n" +
                        "  },\n" +
                        "    {\n" +
                        "      \"id\": \"customUDPRule\",\n" +
                        "      \"name\": \"Custom UDP Rule\",\n" +
                        "      \"ipProtocolDisplay\": \"UDP\",\n" +
                        "      \"ipProtocol\": \"udp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": null,\n" +
                        "        \"toPort\": null,\n" +
                        "        \"portRangePlaceholder\": \"e.g. 80 or 49152-65535\",\n" +
                        "        \"portRangeLocked\": false\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"customICMPRuleIPv4\",\n" +
                        "      \"name\": \"Custom ICMP Rule - IPv4\",\n" +
                        "      \"ipProtocolDisplay\": \"ICMP\",\n" +
                        "      \"ipProtocol\": \"icmp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"controlMessages\": [{\n" +
                        "        \"name\": \"All\",\n" +
                        "        \"type\": -1,\n" +
                        "        \"codes\": [{\n" +
                        "          \"name\": \"All\",\n" +
                        "          \"code\": -1\n" +
                        "        }]\n" +
                        "      },\n" +
                        "        {\n" +
                        "          \"name\": \"Echo Reply\",\n" +
                        "          \"type\": 0,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Destination Unreachable\",\n" +
                        "          \"type\": 3,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"All\",\n" +
                        "            \"code\": -1\n" +
                        "          },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination network unreachable\",\n" +
                        "              \"code\": 0\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination host unreachable\",\n" +
                        "              \"code\": 1\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination protocol unreachable\",\n" +
                        "              \"code\": 2\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination port unreachable\",\n" +
                        "              \"code\": 3\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Fragmentation required, and DF flag set\",\n" +
                        "              \"code\": 4\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Source route failed\",\n" +
                        "              \"code\": 5\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination network unknown\",\n" +
                        "              \"code\": 6\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Destination host unknown\",\n" +
                        "              \"code\": 7\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Source host isolated\",\n" +
                        "              \"code\": 8\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Network administratively prohibited\",\n" +
                        "              \"code\": 9\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Host administratively prohibited\",\n" +
                        "              \"code\": 10\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Network unreachable for ToS\",\n" +
                        "              \"code\": 11\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Host unreachable for ToS\",\n" +
                        "              \"code\": 12\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Communication administratively prohibited\",\n" +
                        "              \"code\": 13\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Host Precedence Violation\",\n" +
                        "              \"code\": 14\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Precedence cutoff in effect\",\n" +
                        "              \"code\": 15\n" +
                        "            }\n" +
                        "          ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Source Quench\",\n" +
                        "          \"type\": 4,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Redirect Message\",\n" +
                        "          \"type\": 5,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"All\",\n" +
                        "            \"code\": -1\n" +
                        "          },\n" +
                        "            {\n" +
                        "              \"name\": \"Redirect Datagram for the Network\",\n" +
                        "              \"code\": 0\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Redirect Datagram for the Host\",\n" +
                        "              \"code\": 1\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Redirect Datagram for the ToS & Network\",\n" +
                        "              \"code\": 2\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Redirect Datagram for the ToS & Host\",\n" +
                        "              \"code\": 3\n" +
                        "            }\n" +
                        "          ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Alternate Host Address\",\n" +
                        "          \"type\": 6,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Echo Request\",\n" +
                        "          \"type\": 8,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Router Advertisement\",\n" +
                        "          \"type\": 9,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Router Solicitation\",\n" +
                        "          \"type\": 10,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Time Exceeded\",\n" +
                        "          \"type\": 11,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"All\",\n" +
                        "            \"code\": -1\n" +
                        "          },\n" +
                        "            {\n" +
                        "              \"name\": \"TTL expired in transit\",\n" +
                        "              \"code\": 0\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Fragment reassembly time exceeded\",\n" +
                        "              \"code\": 1\n" +
                        "            }\n" +
                        "          ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Parameter Problem: Bad IP header\",\n" +
                        "          \"type\": 12,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"All\",\n" +
                        "            \"code\": -1\n" +
                        "          },\n" +
                        "            {\n" +
                        "              \"name\": \"Pointer indicates the error\",\n" +
                        "              \"code\": 0\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Missing a required option\",\n" +
                        "              \"code\": 1\n" +
                        "            },\n" +
                        "            {\n" +
                        "              \"name\": \"Bad length\",\n" +
                        "              \"code\": 2\n" +
                        "            }\n" +
                        "          ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Timestamp\",\n" +
                        "          \"type\": 13,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Timestamp Reply\",\n" +
                        "          \"type\": 14,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Information Request\",\n" +
                        "          \"type\": 15,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Information Reply\",\n" +
                        "          \"type\": 16,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Address Mask Request\",\n" +
                        "          \"type\": 17,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Address Mask Reply\",\n" +
                        "          \"type\": 18,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Traceroute\",\n" +
                        "          \"type\": 30,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Datagram Conversion Error\",\n" +
                        "          \"type\": 31,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Mobile Host Redirect\",\n" +
                        "          \"type\": 32,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Where-Are-You\",\n" +
                        "          \"type\": 33,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Here-I-Am\",\n" +
                        "          \"type\": 34,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Mobile Registration Request\",\n" +
                        "          \"type\": 35,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Mobile Registration Reply\",\n" +
                        "          \"type\": 36,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Domain Name Request\",\n" +
                        "          \"type\": 37,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Domain Name Reply\",\n" +
                        "          \"type\": 38,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"SKIP Algorithm Discovery Protocol\",\n" +
                        "          \"type\": 39,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"name\": \"Photuris, Security failures\",\n" +
                        "          \"type\": 40,\n" +
                        "          \"codes\": [{\n" +
                        "            \"name\": \"N/A\",\n" +
                        "            \"code\": -1\n" +
                        "          }]\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"customProtocol\",\n" +
                        "      \"name\": \"Custom Protocol\",\n" +
                        "      \"ipProtocolDisplay\": \"\",\n" +
                        "      \"ipProtocolDisplayPlaceholder\": \"e.g. 17 or tcp\",\n" +
                        "      \"ipProtocol\": \"\",\n" +
                        "      \"ipProtocolLocked\": false,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": null,\n" +
                        "        \"toPort\": null,\n" +
                        "        \"portRangePlaceholder\": \"e.g. 80 or 49152-65535\",\n" +
                        "        \"portRangeLocked\": false\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"allTCP\",\n" +
                        "      \"name\": \"All TCP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 0,\n" +
                        "        \"toPort\": 65535,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"allUDP\",\n" +
                        "      \"name\": \"All UDP\",\n" +
                        "      \"ipProtocolDisplay\": \"UDP\",\n" +
                        "      \"ipProtocol\": \"udp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 0,\n" +
                        "        \"toPort\": 65535,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"allICMPIPv4\",\n" +
                        "      \"name\": \"All ICMP - IPv4\",\n" +
                        "      \"ipProtocolDisplay\": \"ICMP\",\n" +
                        "      \"ipProtocol\": \"icmp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"controlMessages\": [{\n" +
                        "        \"name\": \"All\",\n" +
                        "        \"type\": -1,\n" +
                        "        \"codes\": [{\n" +
                        "          \"name\": \"All\",\n" +
                        "          \"code\": -1\n" +
                        "        }]\n" +
                        "      }]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"allICMPIPv6\",\n" +
                        "      \"name\": \"All ICMP - IPv6\",\n" +
                        "      \"ipProtocolDisplay\": \"IPV6 ICMP\",\n" +
                        "      \"ipProtocol\": \"icmpv6\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"controlMessages\": [{\n" +
                        "        \"name\": \"All\",\n" +
                        "        \"type\": -1,\n" +
                        "        \"codes\": [{\n" +
                        "          \"name\": \"All\",\n" +
                        "          \"code\": -1\n" +
                        "        }]\n" +
                        "      }]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"allTraffic\",\n" +
                        "      \"name\": \"All traffic\",\n" +
                        "      \"ipProtocolDisplay\": \"All\",\n" +
                        "      \"ipProtocol\": \"-1\",\n" +
                        "      \"ipProtocolLocked\": true\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"ssh\",\n" +
                        "      \"name\": \"SSH\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 22,\n" +
                        "        \"toPort\": 22,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"smtp\",\n" +
                        "      \"name\": \"SMTP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 25,\n" +
                        "        \"toPort\": 25,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"dnsUDP\",\n" +
                        "      \"name\": \"DNS (UDP)\",\n" +
                        "      \"ipProtocolDisplay\": \"UDP\",\n" +
                        "      \"ipProtocol\": \"udp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 53,\n" +
                        "        \"toPort\": 53,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"dnsTCP\",\n" +
                        "      \"name\": \"DNS (TCP)\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 53,\n" +
                        "        \"toPort\": 53,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"http\",\n" +
                        "      \"name\": \"HTTP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 80,\n" +
                        "        \"toPort\": 80,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"pop3\",\n" +
                        "      \"name\": \"POP3\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 110,\n" +
                        "        \"toPort\": 110,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"imap\",\n" +
                        "      \"name\": \"IMAP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 143,\n" +
                        "        \"toPort\": 143,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"ldap\",\n" +
                        "      \"name\": \"LDAP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 389,\n" +
                        "        \"toPort\": 389,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"https\",\n" +
                        "      \"name\": \"HTTPS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 443,\n" +
                        "        \"toPort\": 443,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"smtps\",\n" +
                        "      \"name\": \"SMTPS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 465,\n" +
                        "        \"toPort\": 465,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"imaps\",\n" +
                        "      \"name\": \"IMAPS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 993,\n" +
                        "        \"toPort\": 993,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"pop3s\",\n" +
                        "      \"name\": \"POP3S\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 995,\n" +
                        "        \"toPort\": 995,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"msSQL\",\n" +
                        "      \"name\": \"MS SQL\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 1433,\n" +
                        "        \"toPort\": 1433,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"nfs\",\n" +
                        "      \"name\": \"NFS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 2049,\n" +
                        "        \"toPort\": 2049,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"mysqlAurora\",\n" +
                        "      \"name\": \"MYSQL/Aurora\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 3306,\n" +
                        "        \"toPort\": 3306,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"rdp\",\n" +
                        "      \"name\": \"RDP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 3389,\n" +
                        "        \"toPort\": 3389,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"redshift\",\n" +
                        "      \"name\": \"Redshift\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 5439,\n" +
                        "        \"toPort\": 5439,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"postgreSQL\",\n" +
                        "      \"name\": \"PostgreSQL\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 5432,\n" +
                        "        \"toPort\": 5432,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"oracleRDS\",\n" +
                        "      \"name\": \"Oracle-RDS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 1521,\n" +
                        "        \"toPort\": 1521,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"winrmHTTP\",\n" +
                        "      \"name\": \"WinRM-HTTP\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 5985,\n" +
                        "        \"toPort\": 5985,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"winrmHTTPS\",\n" +
                        "      \"name\": \"WinRM-HTTPS\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 5986,\n" +
                        "        \"toPort\": 5986,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"id\": \"elasticGPU\",\n" +
                        "      \"name\": \"Elastic GPU\",\n" +
                        "      \"ipProtocolDisplay\": \"TCP\",\n" +
                        "      \"ipProtocol\": \"tcp\",\n" +
                        "      \"ipProtocolLocked\": true,\n" +
                        "      \"portRange\": {\n" +
                        "        \"fromPort\": 2007,\n" +
                        "        \"toPort\": 2007,\n" +
                        "        \"portRangePlaceholder\": null,\n" +
                        "        \"portRangeLocked\": true\n" +
                        "      }\n" +
                        "    }\n" +
                        "  ]\n" +
                        "}\n";
    }

    /**
     * Returns the constant without any parsing or copying. That is fine because String is
     * immutable. Each call to initialize that actually decodes reads the catalog through this
     * method.
     */
    public static final String getSecurityGroupProtocols() {
        return securityGroupProtocols;
    }
}
