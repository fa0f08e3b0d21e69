#!/bin/sh
# Stand-in for the deployment's html2pdf.sh (FileUtil.generationPdf runs "sh <shell_path>html2pdf.sh html pdf"):
# hands the HTML file or URL and the PDF name on to Debian's wkhtmltopdf, drawing off-screen.
QT_QPA_PLATFORM=offscreen exec wkhtmltopdf -q "$1" "$2"
