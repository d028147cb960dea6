#!/usr/bin/env python3
"""Stand-in for an Inmarsat BGAN terminal (a device, not rebuilt here).

It opens raw pseudo-terminals and links them as /dev/tty.BGAN-AT (control port)
and /dev/tty.BGAN-Modem (modem port); --other-modem adds /dev/tty.Other-Modem,
the modem of another terminal (another serial number). Each command ends with CR
and is answered "\\r\\n<line>\\r\\n" then "\\r\\nOK\\r\\n", or "\\r\\nERROR\\r\\n":
AT, AT+CGMI (maker), AT+CGSN (serial number), AT_IGPS? (GPS status and position;
ERROR with --no-gps, a terminal whose GPS does not answer),
AT_IGPS=<lat>,<lon> (set the position), AT_IPOINTD (pointing done: OK only with a
position), and ATD*98*<cid># (CONNECT for context 1). It removes its links when
it ends. Needs root (for /dev).
"""
import argparse
import os
import pty
import select
import signal
import sys
import tty


def answer(terminal, serial, command):
    """Returns the answer of the terminal to one command."""
    if command == "AT":
        return "\r\nOK\r\n"
    if command == "AT+CGMI":
        return "\r\n%s\r\n\r\nOK\r\n" % terminal["ut"]
    if command == "AT+CGSN":
        return "\r\n%s\r\n\r\nOK\r\n" % serial
    if command == "AT_IGPS?":
        if terminal["no_gps"]:
            return "\r\nERROR\r\n"
        if terminal["gps"] is None:
            return "\r\n_IGPS: Acquiring\r\n\r\nOK\r\n"
        return "\r\n_IGPS: Fix,%s,%s\r\n\r\nOK\r\n" % terminal["gps"]
    if command.startswith("AT_IGPS="):
        position = command[len("AT_IGPS="):].split(",")
        try:
            float(position[0]), float(position[1])
        except (ValueError, IndexError):
            return "\r\nERROR\r\n"
        terminal["gps"] = (position[0], position[1])
        return "\r\nOK\r\n"
    if command == "AT_IPOINTD":
        return "\r\nOK\r\n" if terminal["gps"] is not None else "\r\nERROR\r\n"
    if command.startswith("ATD*98*") and command.endswith("#"):
        return "\r\nCONNECT\r\n" if command[7:-1] == "1" else "\r\nERROR\r\n"
    return "\r\nERROR\r\n"


def main():
    parser = argparse.ArgumentParser(description="Stand-in for a BGAN terminal")
    parser.add_argument("--ut", default="Thrane", help="maker: Thrane, Nera, Addvalue")
    parser.add_argument("--serial", default="353481000012345", help="serial number")
    parser.add_argument("--gps", help="a GPS fix, LAT,LON")
    parser.add_argument("--no-gps", action="store_true", help="AT_IGPS? answers ERROR")
    parser.add_argument("--other-modem", action="store_true", help="add another terminal's modem")
    options = parser.parse_args()

    terminal = {"ut": options.ut, "gps": None, "no_gps": options.no_gps}
    if options.gps:
        latitude, longitude = options.gps.split(",")
        terminal["gps"] = (latitude.strip(), longitude.strip())
    ports = [("/dev/tty.BGAN-AT", options.serial), ("/dev/tty.BGAN-Modem", options.serial)]
    if options.other_modem:
        ports.append(("/dev/tty.Other-Modem", str(int(options.serial) + 1)))

    masters = {}
    links = []

    def stop(*_):
        for link in links:
            if os.path.islink(link):
                os.remove(link)
        sys.exit(0)

    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    for link, serial in ports:
        master, slave = pty.openpty()
        tty.setraw(slave)  # the slave stays open: its settings last, and no hangup between users
        if os.path.lexists(link):
            os.remove(link)
        os.symlink(os.ttyname(slave), link)
        links.append(link)
        masters[master] = {"serial": serial, "buffer": b"", "slave": slave}
    print("BGAN terminal stand-in ready: " + ", ".join(links), flush=True)

    while True:
        readable, _, _ = select.select(list(masters), [], [])
        for master in readable:
            port = masters[master]
            port["buffer"] += os.read(master, 1024)
            while b"\r" in port["buffer"]:
                line, port["buffer"] = port["buffer"].split(b"\r", 1)
                command = line.decode("ascii", "replace").strip().upper()
                if command:
                    os.write(master, answer(terminal, port["serial"], command).encode("ascii"))


if __name__ == "__main__":
    main()
