#!/bin/sh
# modem.sh run NUMBER CHAT DEVICE USER PASSWORD
# Starts pppd on DEVICE in the background, with CHAT dialling NUMBER, and the
# user and password. pppd's output, and when pppd ends the meaning of its exit
# status in pppd's own words, go to pppdfile.txt in the working directory.
(
	pppd "$4" 460800 nodetach noauth defaultroute user "$5" password "$6" \
		connect "$3 -v -s -t 10 ABORT ERROR ABORT 'NO CARRIER' '' AT OK 'ATD$2' CONNECT" >pppdfile.txt 2>&1
	status=$?
	case $status in
	0) echo "pppd has detached, or the connection was terminated at the peer's request" ;;
	1) echo "An immediately fatal error of some kind occurred" ;;
	2) echo "An error was detected in processing the options given" ;;
	3) echo "pppd is not setuid-root and the invoking user is not root" ;;
	4) echo "The kernel does not support PPP" ;;
	5) echo "pppd terminated because it was sent a SIGINT, SIGTERM or SIGHUP signal" ;;
	6) echo "The serial port could not be locked" ;;
	7) echo "The serial port could not be opened" ;;
	8) echo "The connect script failed (returned a non-zero exit status)" ;;
	9) echo "The command specified as argument to the pty option could not be run" ;;
	10) echo "The PPP negotiation failed" ;;
	11) echo "The peer system failed (or refused) to authenticate itself" ;;
	12) echo "The link was terminated because it was idle" ;;
	13) echo "The link was terminated because the connect time limit was reached" ;;
	15) echo "The link was terminated because the peer is not responding to echo requests" ;;
	16) echo "The link was terminated by the modem hanging up" ;;
	17) echo "The PPP negotiation failed because serial loopback was detected" ;;
	18) echo "The init script failed (returned a non-zero exit status)" ;;
	19) echo "We failed to authenticate ourselves to the peer" ;;
	*) echo "pppd ended with exit status $status" ;;
	esac >>pppdfile.txt
) </dev/null >/dev/null 2>&1 &
