package app.ui3;

/**
 * Marks the host of the security group rule screens: StatisticView formats ICMP protocol values
 * only when its context is one.
 */
public interface SecurityGroupsHost {
}
