# Timing constraints for the POS-PHY / Atlantic bridge core.
# The A interface clock is a_tfclk, a_rfclk or a_clk; each B interface has its own clock, or
# b_clk when they share one.
create_clock -name a_clk -period 5.000 [get_ports {a_*clk}]
create_clock -name b_clk -period 5.000 [get_ports {b*_*clk}]
set_clock_groups -asynchronous -group {a_clk} -group {b_clk}
