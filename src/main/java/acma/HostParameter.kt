package acma

/** The host part of a network failure metric's detail, as a query parameter ("host=<host>"). */
fun hostParameter(host: String): String = "host=$host"
