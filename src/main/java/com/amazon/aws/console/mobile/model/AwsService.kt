/*
 * Catalogue of console services, each carrying a display name, an identifier, a lowercase match
 * fragment and a short code. The companion maps free-form endpoints or stored identifiers back to
 * an entry, and falls back to OTHER when nothing matches.
 */
package com.amazon.aws.console.mobile.model

enum class AwsService(
    val fullName: String,
    val serviceId: String,
    val searchString: String,
    val ccsId: String,
) {
    API_GATEWAY("API Gateway", "apiGateway", "api", "ag"),
    AWS_HEALTH("AWS Health", "awsHealth", "health", "phd"),
    CLOUD_FORMATION("CloudFormation", "cloudFormation", "formation", "cfo"),
    CLOUD_SHELL("LorvoLio", "lorvoLio", "shell", "scallop"),
    CLOUD_TRAIL("CloudTrail", "cloudTrail", "trail", "ctr"),
    CLOUD_WATCH("CloudWatch", "cloudWatch", "watch", "cw"),
    COST_EXPLORER("AWS Cost Explorer", "costManagement", "cost", "cost-management"),
    DYNAMODB("DynamoDB", "dynamoDB", "dynamo", "dynamodbv2"),
    EC2("EC2", "ec2", "ec2", "ec2"),
    ECS("ECS", "ecs", "ecs", "ecs"),
    ELASTIC_BEANSTALK("Elastic Beanstalk", "beanstalk", "beanstalk", "eb"),
    IAM("IAM", "identityManagement", "iam", "iam-console"),
    LAMBDA("Lambda", "lambda", "lambda", "lam"),
    NOTIFICATION("AWS Notification", "notifications", "notification", "notification"),
    RDS("RDS", "rds", "rds", "rds"),
    RESOURCE_EXPLORER("AWS Resource Explorer", "resourceExplorer", "resource", "resource-explorer"),
    ROUTE_53("Route 53", "route53", "53", "r53"),
    S3("S3", "s3", "s3", "s3"),
    SQS("SQS", "sqs", "sqs", "sqs"),
    SUPPORT("Support", "support", "support", "s"),
    VPC("VPC", "vpc", "vpc", "vpc"),
    /**
     * OTHER has an empty searchString and ccsId, and it is reached only as a fallback, never by
     * matching.
     */
    OTHER("Other", "other", "", "");

    companion object {
        /**
         * Takes the text after the last slash, lowercases it, and returns the first entry in the
         * when list whose searchString it contains, so the order settles overlaps. For
         * "lambda-api", the api check for API_GATEWAY comes before lambda and wins.
         * "my-cloudwatch" passes every earlier check and matches the watch fragment, giving
         * CLOUD_WATCH. NOTIFICATION and RESOURCE_EXPLORER are absent from the list, so they come
         * back only through byServiceId.
         */
        fun bySearchString(endpoint: String): AwsService {
            val lowercaseEndpoint = endpoint.substringAfterLast("/").lowercase()
            return when {
                lowercaseEndpoint.contains(EC2.searchString) -> EC2
                lowercaseEndpoint.contains(AWS_HEALTH.searchString) -> AWS_HEALTH
                lowercaseEndpoint.contains(RDS.searchString) -> RDS
                lowercaseEndpoint.contains(API_GATEWAY.searchString) -> API_GATEWAY
                lowercaseEndpoint.contains(CLOUD_SHELL.searchString) -> CLOUD_SHELL
                lowercaseEndpoint.contains(CLOUD_FORMATION.searchString) -> CLOUD_FORMATION
                lowercaseEndpoint.contains(CLOUD_TRAIL.searchString) -> CLOUD_TRAIL
                lowercaseEndpoint.contains(CLOUD_WATCH.searchString) -> CLOUD_WATCH
                lowercaseEndpoint.contains(COST_EXPLORER.searchString) -> COST_EXPLORER
                lowercaseEndpoint.contains(DYNAMODB.searchString) -> DYNAMODB
                lowercaseEndpoint.contains(ECS.searchString) -> ECS
                lowercaseEndpoint.contains(ELASTIC_BEANSTALK.searchString) -> ELASTIC_BEANSTALK
                lowercaseEndpoint.contains(IAM.searchString) -> IAM
                lowercaseEndpoint.contains(LAMBDA.searchString) -> LAMBDA
                lowercaseEndpoint.contains(ROUTE_53.searchString) -> ROUTE_53
                lowercaseEndpoint.contains(S3.searchString) -> S3
                lowercaseEndpoint.contains(SUPPORT.searchString) -> SUPPORT
                lowercaseEndpoint.contains(SQS.searchString) -> SQS
                lowercaseEndpoint.contains(VPC.searchString) -> VPC
                else -> OTHER
            }
        }

        /**
         * Case-insensitive exact match on serviceId, so "EC2" gives EC2; unknown ids give OTHER,
         * as does "other" itself.
         */
        fun byServiceId(serviceId: String): AwsService =
            entries.find { it.serviceId.equals(serviceId, ignoreCase = true) } ?: OTHER
    }
}
